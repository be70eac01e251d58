/*
 * Hands out LoginServiceImpl instances keyed by a descriptor string, reusing a pooled
 * SocializeEntity when one exists.
 */
package com.umeng.login.controller;

import com.umeng.login.bean.RequestType;
import com.umeng.login.bean.SocializeEntity;
import com.umeng.login.controller.impl.LoginServiceImpl;

public abstract class UMLoginServiceFactory
{

    public static final String DEFAULT_DESC = "deafult_login";

    public static UMAuthService getLoginService()
    {
        return getLoginService(DEFAULT_DESC);
    }

    /**
     * Each call builds a new LoginServiceImpl; only the SocializeEntity is shared, taken from
     * ENTITYPOOL if the descriptor is there, otherwise created with RequestType.LOGIN.
     */
    public static UMAuthService getLoginService(String descriptor)
    {
        LoginServiceImpl loginService;
        if(LoginServiceImpl.ENTITYPOOL.containsKey(descriptor)){
            SocializeEntity pooledEntity = LoginServiceImpl.ENTITYPOOL.get(descriptor);
            loginService = new LoginServiceImpl(pooledEntity);
        }else{
            SocializeEntity newEntity = new SocializeEntity(descriptor, RequestType.LOGIN);
            loginService = new LoginServiceImpl(newEntity);
        }
        return loginService;
    }
}
