/*
 * Runs the live wallpaper's preference screen and mirrors its options in static fields that other
 * classes read; Status, for example, reads mTouch. Checkbox and list changes pass through
 * onSharedPreferenceChanged into those statics. SetPrefs pushes the statics back into the
 * checkboxes when the screen opens, and onPause writes them to the pdlpreffile file under their
 * own keys and applies them to the running wallpaper. Several entries open information dialogs or
 * a share chooser. The ad helper is called from every lifecycle callback, in a fixed order around
 * the super calls.
 */
package com.brimero.pandadumplinglite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.ads.consent.ConsentStatus;

public class Settings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Option values shared with the wallpaper code. They start at these defaults and change
     * through preference changes or the settings-shortcut dialog; nothing in this class reads them
     * back from the file.
     */
    static boolean mFireFlies = true;
    static int mFireFliesSpeed = 30;
    static boolean mTouch = true;
    static int mSleepingMode = 1;
    static boolean mBunny = true;
    static boolean mMovingBranches = true;
    static boolean mLeaves = true;
    static boolean mSunBeams = true;
    static boolean mSound = true;
    static boolean mSettingsShortcut = true;
    /**
     * Set from the lp_buttons list value; 60 matches the default string used when that value is
     * parsed.
     */
    static int mButtonPlacement = 60;
    /**
     * Set to a fixed number in onCreate and saved under sCurAppVersion in onPause.
     */
    static int mCurAppVersion;

    private Globals globals = Globals.getInst();

    private GDPR gdpr;
    private AdHelper adHelper;

    /**
     * This class reads only userIsLocatedInEuropeUnion, and only in onCreate, so the flag has to
     * be set before the screen opens for the consent entry to stay.
     */
    public static ConsentStatus userConsentStatus = ConsentStatus.UNKNOWN;
    public static boolean userIsLocatedInEuropeUnion = false;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle icicle) {
        // The theme is set before super.onCreate so that it applies when the window is created.
        setTheme(android.R.style.Theme_Black);
        super.onCreate(icicle);

        // Naming the file before addPreferencesFromResource binds every preference in the XML to
        // pdlpreffile, the same file that onPause writes to.
        getPreferenceManager().setSharedPreferencesName("pdlpreffile");

        addPreferencesFromResource(R.xml.wallpaper_settings);

        this.gdpr = new GDPR(this);
        this.adHelper = new AdHelper(this);

        setContentView(R.layout.main);

        // Registered on that same pdlpreffile instance so that each checkbox or list change
        // updates the statics; the matching unregister is in onDestroy.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        this.adHelper.initAdMob();

        Preference prefGDPR = this.findPreference("ps_gdpr");

        // Outside the flagged region the consent entry is removed from the screen, and any
        // exception thrown while removing it is ignored.
        if (userIsLocatedInEuropeUnion){
            prefGDPR.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){
                public boolean onPreferenceClick(Preference arg0){
                    gdpr.loadForm();
                    return true;
                }
            });
        }else{
            try{
                this.getPreferenceScreen().removePreference(prefGDPR);
            }catch (Exception ex){
            }
        }

        mCurAppVersion = 136;
        Preference prefAd = this.findPreference("pref_main_ad");
        // When the package named here is installed, the promotional entry is removed.
        // isPackageInstalled returns false for a missing package instead of throwing.
        if(isPackageInstalled("com.brimero.forestowl",this)) {
            try {
                this.getPreferenceScreen().removePreference(prefAd);
            } catch (Exception e) {
            }
        }

        Preference preferenceShare = findPreference("cbp_share");
        preferenceShare.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference arg0) {
                shareIt();
                return true;
            }});

        // Copies the in-memory statics into the checkboxes, so the screen shows those values
        // rather than only what the file holds.
        SetPrefs();

        Preference aboutPref = findPreference("aboutapofiss");
        aboutPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            public boolean onPreferenceClick(Preference arg0) {
                // Each click builds a new dialog. Changing the window attributes after
                // setContentView stretches the dialog to the full window width.
                final Dialog dialog = new Dialog(Settings.this);
                dialog.setContentView(R.layout.about);
                dialog.setTitle("About");
                dialog.setCancelable(true);
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = WindowManager.LayoutParams.FILL_PARENT;
                dialog.getWindow().setAttributes(params);
                TextView appVersionText = dialog.findViewById(R.id.appVersion);
                // The version shown comes from LiveWallpaper, not from mCurAppVersion.
                appVersionText.setText("app version " + LiveWallpaper.mAppVersion);
                ImageButton FacebookButton = dialog.findViewById(R.id.ImageButton03);
                // Each social button opens its page through an ACTION_VIEW intent, which the
                // system hands to whichever app handles the link.
                FacebookButton.setOnClickListener(new View.OnClickListener(){
                    public void onClick(View v) {

                        String url = "https://www.facebook.com/exampledev";
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                });

                ImageButton TwitterButton = dialog.findViewById(R.id.ImageButton02);
                TwitterButton.setOnClickListener(new View.OnClickListener(){
                    public void onClick(View v) {

                        String url = "http://twitter.com/#!/exampledev";
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                });

                ImageButton YouTubeButton = dialog.findViewById(R.id.ImageButton01);
                YouTubeButton.setOnClickListener(new View.OnClickListener(){
                    public void onClick(View v) {

                        String url = "http://www.youtube.com/user/exampledev";
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                });

                dialog.show();
                return true;
            }});

        Preference fullVersionPref = findPreference("fullversion");
        // Recolors only this entry's title; the int is an ARGB color value.
        setColorPreferencesTitle( fullVersionPref, -6751336 );
        fullVersionPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            public boolean onPreferenceClick(Preference arg0) {
                final Dialog dialog = new Dialog(Settings.this);
                dialog.setContentView(R.layout.full_version);
                dialog.setTitle("What's in full version");
                dialog.setCancelable(true);
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = WindowManager.LayoutParams.FILL_PARENT;
                dialog.getWindow().setAttributes(params);
                dialog.show();
                return true;

            }});

        Preference soundPref = findPreference("soundInfo");
        soundPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            public boolean onPreferenceClick(Preference arg0) {
                final Dialog dialog = new Dialog(Settings.this);
                dialog.setContentView(R.layout.sound_volume_info);
                dialog.setTitle("Sound volume");
                dialog.setCancelable(true);
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = WindowManager.LayoutParams.FILL_PARENT;
                dialog.getWindow().setAttributes(params);
                dialog.show();
                return true;

            }});

        Preference settingsShortcutPref = findPreference("checkBoxSettingsInfo");
        settingsShortcutPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            public boolean onPreferenceClick(Preference preference) {
                final Dialog dialog = new Dialog(Settings.this);
                dialog.setContentView(R.layout.layout_settings_shortcut);
                dialog.setTitle("Info about settings shortcut");
                dialog.setCancelable(true);
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = WindowManager.LayoutParams.FILL_PARENT;
                dialog.getWindow().setAttributes(params);
                // The checkbox starts from mSettingsShortcut and writes straight back to it
                // without going through SharedPreferences, so the change is saved only when
                // onPause stores sSettingsShortcut.
                final CheckBox mCB_SC = dialog.findViewById(R.id.checkbox012);
                mCB_SC.setChecked(mSettingsShortcut);
                mCB_SC.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if(mCB_SC.isChecked()){
                            mSettingsShortcut = true;
                        }else{
                            mSettingsShortcut = false;
                        }
                    }
                });
                dialog.show();
                return true;

            }});
    }

    /**
     * Rebuilds the title as a plain String, which drops any spans it had, then covers its whole
     * length with a single foreground color span.
     */
    private void setColorPreferencesTitle( Preference textPref, int color ) {
        CharSequence cs  = textPref.getTitle();
        String plainTitle = cs.subSequence( 0, cs.length() ).toString();
        Spannable coloredTitle = new SpannableString(plainTitle);
        coloredTitle.setSpan(new ForegroundColorSpan(color), 0,
                coloredTitle.length(), 0);
        textPref.setTitle(coloredTitle);

    }

    @Override
    protected void onPause() {
        // The ad helper's pause call runs before super.onPause. Its resume call runs after
        // super.onResume, and its destroy call runs before super.onDestroy.
        this.adHelper.onPauseBefore();

        super.onPause();

        // The statics are saved under s-prefixed keys, separate from the checkbox keys the
        // preference screen stores itself. commit writes synchronously, before the wallpaper
        // objects are updated.
        SharedPreferences settings = getSharedPreferences("pdlpreffile",0);
        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean("sBunny", mBunny);
        editor.putBoolean("sTouch", mTouch);
        editor.putBoolean("sSound", mSound);
        editor.putBoolean("sSettingsShortcut", mSettingsShortcut);
        editor.putInt("sCurAppVersion", mCurAppVersion);
        editor.putInt("sButtonPlacement", mButtonPlacement);
        editor.commit();

        // The options reach the running wallpaper only once its bottom background sprite exists.
        // Pausing before the scene is built just saves them.
        if(LiveWallpaper.mBackgroundAndBody.sprite_bg_bottom[0] != null) {
            LiveWallpaper.mBunny.Enable(mBunny);
            LiveWallpaper.mSceneButtons.SetButtons();
            LiveWallpaper.mBackgroundAndBody.set();
        }
    }

    @Override
    protected void onDestroy() {
        this.adHelper.onDestroyBefore();

        this.getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);

        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        this.adHelper.onResumeAfter();
    }

    @Override
    public void onBackPressed() {
        // Starts AppRedirection and shows the interstitial before super.onBackPressed finishes
        // this activity.
        Intent nextActivity = new Intent(this, AppRedirection.class);
        startActivity(nextActivity);

        this.adHelper.showInterstital();

        super.onBackPressed();
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        // Rejects every fragment name, so this activity hosts no preference fragments.
        return false;
    }

    @Override
    public void onSharedPreferenceChanged(
            SharedPreferences sharedPreferences, String key) {
        // Only these four keys are copied into statics; each boolean falls back to true when the
        // key is absent.
        if(key.equals("checkboxBunnyA")){
            mBunny = sharedPreferences.getBoolean("checkboxBunnyA", true);
        }
        if(key.equals("checkboxTouch")){
            mTouch = sharedPreferences.getBoolean("checkboxTouch", true);
        }
        if(key.equals("checkboxSound")){
            mSound = sharedPreferences.getBoolean("checkboxSound", true);
        }
        if(key.equals("lp_buttons")){
            // The list value is stored as a string. When it is absent, "60" is parsed; a
            // non-numeric value makes Integer.parseInt throw NumberFormatException.
            mButtonPlacement = Integer.parseInt(sharedPreferences.getString("lp_buttons", "60"));
        }
    }

    private void SetPrefs() {

        // The casts require these keys to be CheckBoxPreferences in the XML. Bunny, touch and
        // sound are the only options pushed back into the screen.
        CheckBoxPreference cbp0 = (CheckBoxPreference) getPreferenceManager().findPreference("checkboxBunnyA");
        cbp0.setChecked(mBunny);

        CheckBoxPreference cbp1 = (CheckBoxPreference) getPreferenceManager().findPreference("checkboxTouch");
        cbp1.setChecked(mTouch);

        CheckBoxPreference cbp2 = (CheckBoxPreference) getPreferenceManager().findPreference("checkboxSound");
        cbp2.setChecked(mSound);
    }

    private void shareIt() {
        // Sends a plain-text share through a system chooser, with the store link as the body and a
        // fixed subject line.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "https://play.google.com/store/apps/details?id=com.brimero.pandadumplinglite";
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out my new live wallpaper <3");
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Returns true when the package manager has info for the name; the NameNotFoundException
     * thrown for an absent package becomes false.
     */
    public boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
