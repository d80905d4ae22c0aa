/*
 * Shows the app's current version, read from stored preferences and decrypted with the aes object
 * inherited from BASEActivity, and starts an update check when the check button is tapped.
 */
package com.melriza.jyfund.centernext;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.jyfund.R;
import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_update.UpdateUtils;

public class VersionActivity extends BASEActivity {

    @BindView(R.id.version_ver)
    TextView versionVer;
    String currVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_version, 1);
        ButterKnife.bind(this);
        SetTitle(getString(R.string.home_title));
        // If nothing is stored, the default value is what gets decrypted, and its result is what
        // gets displayed.
        currVersion = aes.decrypt((String) SharedPrefs.getValueNoClear(VersionActivity.this, "currenVersion", ""));
        versionVer.setText("当前版本 " + currVersion);

    }

    /**
     * The update check runs on every tap, with no version comparison done in this class.
     */
    @OnClick(R.id.version_jcgx)
    public void onViewClicked() {
        //直接chackupdate
        UpdateUtils.GetApkUrl(VersionActivity.this, 1);
    }
}
