package cn.valrerix.android.activity;

public final class R {
}
