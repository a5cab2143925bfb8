/*
 * Runs the ads consent library's flow for one activity. The constructor stores whether the request
 * location is in the EEA or unknown and asks for the current consent status. It saves that status
 * in Settings and, only when it is UNKNOWN, calls loadForm. loadForm builds the form on the UI
 * thread with the listener made in the constructor, and that listener shows the form once it has
 * loaded.
 */
package com.brimero.pandadumplinglite;

import android.app.Activity;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class GDPR {

    /**
     * Null until loadForm builds it; the loaded callback calls show on this field.
     */
    private ConsentForm consentForm = null;
    private Activity activity;
    private ConsentFormListener consentFormListener;

    public GDPR(Activity activity) {
        //initialize gdpr
        this.activity = activity;
        // True also when the location cannot be determined, so the Settings flag means EEA or
        // unknown.
        Settings.userIsLocatedInEuropeUnion = ConsentInformation.getInstance(this.activity).isRequestLocationInEeaOrUnknown();
        showToast("userIsLocatedInEuropeUnion "+Settings.userIsLocatedInEuropeUnion,Toast.LENGTH_LONG);

        {
            ConsentInformation consentInformation = ConsentInformation.getInstance(this.activity);
            String[] publisherIds = {"pub-0000000000000000"};
            // The result arrives through the listener; a status already PERSONALIZED or
            // NON_PERSONALIZED leaves the form unshown.
            consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    // User's consent status successfully updated.
                    showToast("consentStatus "+consentStatus,Toast.LENGTH_SHORT);
                    Settings.userConsentStatus = consentStatus;
                    if(Settings.userConsentStatus == ConsentStatus.UNKNOWN){
                        loadForm();
                    }
                }

                @Override
                public void onFailedToUpdateConsentInfo(String errorDescription) {
                    // User's consent status failed to update.
                    showToast("consent status failed to update !!!" + errorDescription,Toast.LENGTH_LONG);
                }
            });
        }
        {
            // One listener instance serves every form that loadForm builds.
            consentFormListener = new ConsentFormListener() {
                @Override
                public void onConsentFormLoaded() {
                    // Consent form loaded successfully.
                    if(!activity.isFinishing()){
                        try{
                            consentForm.show();
                        }
                        catch (Exception e){
                        }
                    }
                }

                @Override
                public void onConsentFormOpened() {
                }

                // The user's choice is not copied here, so Settings.userConsentStatus keeps the
                // value from the info update.
                @Override
                public void onConsentFormClosed(
                        ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                }

                @Override
                public void onConsentFormError(String errorDescription) {
                    // Consent form error.
                    showToast("ERROR onConsentFormError..."+errorDescription, Toast.LENGTH_LONG);
                }
            };
        }



    }

    public void loadForm() {
        try {
            // Building and loading happen on the UI thread; if the privacy URL cannot be parsed,
            // privacyUrl stays null and no form is built.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    URL privacyUrl = null;
                    try {
                        privacyUrl = new URL("http://app-privacy.example/p/privacy.html");
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        showToast("ERROR geting privacy page url...",Toast.LENGTH_SHORT);
                    }

                    if (privacyUrl != null) {
                        // Both personalized and non-personalized choices are offered; load fetches
                        // the form, and onConsentFormLoaded then shows it.
                        consentForm = new ConsentForm.Builder(activity, privacyUrl)
                                .withListener(consentFormListener)
                                .withPersonalizedAdsOption()
                                .withNonPersonalizedAdsOption()
                                .build();
                        consentForm.load();
                    }

                }
            });
        }
        catch (Exception ex) {
            showToast("Error! "+ex.toString(),Toast.LENGTH_LONG);
        }
    }

    public void showToast(CharSequence toastMessage, int toastDuration) {
    }
}
