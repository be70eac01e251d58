package com.umeng.login.controller;

import com.umeng.login.bean.RequestType;
import com.umeng.login.bean.SocializeEntity;
import com.umeng.login.controller.impl.LoginServiceImpl;

public abstract class UMLoginServiceFactory
{

    /**
     * The no-argument overload looks up this key. Changing the string changes which pooled entity
     * it finds.
     */
    public static final String DEFAULT_DESC = "deafult_login";

    public static UMAuthService getLoginService()
    {
        return getLoginService(DEFAULT_DESC);
    }

    public static UMAuthService getLoginService(String s)
    {
        LoginServiceImpl loginserviceimpl;
        // Every call builds a new service object. Only a pooled entity is reused, and a newly
        // created entity is not added to ENTITYPOOL here.
        if(LoginServiceImpl.ENTITYPOOL.containsKey(s)){
            SocializeEntity socializeentity = (SocializeEntity)LoginServiceImpl.ENTITYPOOL.get(s);
            loginserviceimpl = new LoginServiceImpl(socializeentity);
        }else{
            SocializeEntity socializeentity1 = new SocializeEntity(s, RequestType.LOGIN);
            loginserviceimpl = new LoginServiceImpl(socializeentity1);
        }
        return loginserviceimpl;
    }
}
