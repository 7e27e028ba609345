/*
 * Holds the app's build-script dependency lines as plain text in a constant array; nothing here
 * parses or runs them.
 */
package app.ui.listener;

/**
 * Dependency lines of the app's build script.
 */
public final class GradleDependencies {
    /**
     * The array has 23 entries, and each one keeps its leading indentation and any trailing //
     * remark as part of the string. The first 22 are implementation declarations: a local libs
     * fileTree, then library coordinates. The last is a Groovy condition that tests whether a line
     * contains 'implementation', not a dependency. Code that reads these entries has to handle
     * both forms.
     */
    public static final String[] dependencyLines = new String[]{"    implementation fileTree(dir: 'libs', include: ['*.jar', '*.aar'])",
        "    implementation 'androidx.appcompat:appcompat:1.2.0'",
        "    implementation 'androidx.constraintlayout:constraintlayout:2.0.4'",
        "    implementation 'androidx.recyclerview:recyclerview:1.1.0'",
        "    implementation 'androidx.viewpager2:viewpager2:1.0.0'",
        "    implementation 'com.android.support:multidex:1.0.3'",
        "    implementation 'com.gitee.dvoyages:Android_RaldatorSdk_cn:2.9.1'",
        "    implementation 'com.gitee.dvoyages:Android_RaldatorAd_cn:v3.0.15'",
        "    implementation 'com.github.likaiyuan559:TouchEffects:0.4.1'",
        "    implementation 'com.github.open-android:WheelPicker:v1.0.0'",
        "    implementation 'com.ms:Banner-androidx:2.3.17'",
        "    implementation 'com.github.bumptech.glide:glide:4.11.0'",
        "    implementation 'org.greenrobot:eventbus:3.2.0'",
        "    implementation 'com.github.goweii.AnyLayer:anylayer:2.5.0'",
        "    implementation 'com.googlecode.plist:dd-plist:1.21'",
        "    implementation 'com.google.code.gson:gson:2.8.6'",
        "    implementation 'com.tencent.bugly:crashreport:3.2.1'",
        "    implementation 'com.timqi.sectorprogressview:library:2.0.1'",
        "    implementation 'com.haibin:calendarview:3.6.8'",
        "    implementation 'com.umeng.umsdk:common:9.3.8' // (必选)版本号",
        "    implementation 'com.umeng.umsdk:asms:1.2.2' // asms包依赖(必选)",
        "    implementation 'com.sothree.slidinguppanel:library:3.4.0'",
        "        if (line.contains('implementation')) {"};
}
