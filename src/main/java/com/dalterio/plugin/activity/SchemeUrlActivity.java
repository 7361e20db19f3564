/*
 * Handles a scheme URL that opens this activity and then closes itself. It splits the intent's
 * data string into segments and reads a number from the last segment that mentions "type". When
 * that number is 1, it starts this package's launcher activity. findLauncherActivity supplies the
 * class name for that launch.
 */
package com.dalterio.plugin.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SchemeUrlActivity extends Activity {

    /**
     * Asks the package manager for MAIN/LAUNCHER activities in the given package and returns the
     * first one's class name. It returns "" when the package is null or nothing resolves.
     */
    private String findLauncherActivity(String appPackageName) {

    	if(appPackageName == null) {
    		return "";
    	}
       
       Intent intent = new Intent(Intent.ACTION_MAIN, null);
       intent.addCategory(Intent.CATEGORY_LAUNCHER);
       intent.setPackage(appPackageName);
       
       PackageManager pckMan = getApplication().getPackageManager();
       List<ResolveInfo> resolveInfoList = pckMan.queryIntentActivities(intent, 0);
       
       if(resolveInfoList == null || resolveInfoList.size() == 0){
           return "";
       }
       ResolveInfo resolveInfo = resolveInfoList.get(0);
       
       return resolveInfo.activityInfo.name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A "type=1" parameter in the scheme URL launches this app's launcher activity
            Intent intent = this.getIntent();
            if (intent != null) {
                String data = intent.getDataString();
                String myPackage = getPackageName();
                int type = 0;

                if (data != null && !TextUtils.isEmpty(myPackage)) {
                    Pattern p = Pattern.compile("([^&?]*)");  
                    Matcher m = p.matcher(data);  
                    while (m.find()) {
                        String segment = m.group();
						// Segments containing this app's package name are passed over.
						if (segment.contains(getPackageName())) {
						} else {
							String[] keyValue = segment.split("=");
							// Any segment containing "type" anywhere is parsed from the text after
							// its first "=", and a later such segment overwrites an earlier one. A
							// missing or non-numeric value throws, and the catch below absorbs it.
							if (segment.contains("type")) {
								type = Integer.parseInt(keyValue[1]);
							}
						}
                    }

                    if (type == 1) {
                        Intent launchIntent =new Intent(Intent.ACTION_MAIN);
                        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        launchIntent.setClassName(myPackage, findLauncherActivity(myPackage));
                        startActivity(launchIntent);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on every path, including after an exception, so this activity never stays open.
        finish();
    }
}
