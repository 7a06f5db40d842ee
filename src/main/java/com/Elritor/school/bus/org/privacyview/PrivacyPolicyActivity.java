/*
 * Shows the privacy_policy string resource as the activity's whole content. The text sits in a
 * TextView with 48 pixels of padding on every side, inside a ScrollView so that text longer than
 * the screen can scroll, all built in code without a layout file.
 */
package com.Elritor.school.bus.org.privacyview;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Elritor.school.bus.org.R;

//隐私政策页面
public class PrivacyPolicyActivity extends Activity {

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        TextView policyTv = new TextView(this);
        policyTv.setPadding(48, 48, 48, 48);
        policyTv.setText(R.string.privacy_policy);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(policyTv);
        setContentView(scrollView);
    }
}
