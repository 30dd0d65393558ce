package com.drarelin.base;

// 启动界面，通知点开的也是它
public class StartupActivity extends XXAndroidActivityBase {
}
