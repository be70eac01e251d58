package com.umeng.comm.core.beans;

/** Replacement of the community SDK's user bean (not served). */
public class CommUser {
    public String id;
    public String name;
    public String iconUrl;
    public String customField;
    public Source source;
    public Gender gender;
    public int level;
    public int age;
    public Permisson permisson;

    public enum Gender {
        MALE, FEMALE
    }

    public enum Permisson {
        ADMIN
    }
}
