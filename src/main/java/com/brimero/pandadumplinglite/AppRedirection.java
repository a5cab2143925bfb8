/*
 * Welcome activity that greets the user by app name and offers two buttons. One button opens the
 * system live wallpaper picker, preselecting LiveWallpaper where the platform allows. The other
 * opens the app's Settings activity. Both buttons finish this activity after launching the next
 * screen.
 */
package com.brimero.pandadumplinglite;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class AppRedirection extends Activity {

	private String appName;

	private Globals globals = Globals.getInst();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_app_redirect);
		appName = getString(R.string.app_name);

		TextView welcomeText = findViewById(R.id.simpletext);
		welcomeText.setText("Thank you for installing '"
				+ appName
				+ "' live wallpaper! \n\nTap 'Set Wallpaper' and select it from the following screen to use it or tap 'Settings' to customize your wallpaper.");
		Button buttonSetWallpaper = findViewById(R.id.button1);
		buttonSetWallpaper.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent i = new Intent();
				// Above API 15, the change-live-wallpaper intent can name the LiveWallpaper
				// component directly. Older versions only get the generic chooser, plus a toast
				// naming the app to pick.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
					i.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					String p = LiveWallpaper.class.getPackage().getName();
					String c = LiveWallpaper.class.getCanonicalName();
					// The ComponentName is built from LiveWallpaper's package name and canonical
					// class name, so it points at that wallpaper service inside this package.
					i.putExtra(
							WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
							new ComponentName(p, c));
				} else {
					i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					Toast.makeText(getApplicationContext(),
							"Please select '" + appName + "'!", 10).show();
				}

				// If the direct picker cannot start, the generic chooser is tried, and one toast asks
				// the user to pick this wallpaper manually, whether or not the chooser opened.
				try {
					startActivityForResult(i, 0);
				} catch (Exception e) {
					try {
						i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
						startActivityForResult(i, 0);

					} catch (Exception e1) {
					}
					Toast.makeText(getApplicationContext(),
							"Please select '" + appName + "' manually!",
							Toast.LENGTH_LONG).show();
				}

				// finish() runs on every path, including when both launches threw, so this screen
				// closes whatever the outcome.
				finish();

			}

		});

		Button buttonSettings = findViewById(R.id.button2);
		buttonSettings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Settings here is the app's own activity class, the same one whose static fields
				// the wallpaper classes read, not android.provider.Settings.
				Intent intent = new Intent(AppRedirection.this.getBaseContext(),
						Settings.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
			}
		});

	}
}
