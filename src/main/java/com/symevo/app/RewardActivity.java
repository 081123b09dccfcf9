/*
 * Runs a fixed startup sequence for one screen: onCreate inflates RewardBinding, initializes
 * Firebase and Mobile Ads, then calls checkEnvironment. That routine may raise a dialog that can't
 * be dismissed and whose only button ends the process. It then sends the user to InternetActivity
 * when AppUtils reports no connection. Finally it turns off all-caps on every Button under the
 * content view and switches the window to immersive fullscreen with a transparent status bar.
 */
package com.symevo.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.codec.strings.runtime.util.StringDecoder;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class RewardActivity extends AppCompatActivity {
	
	private RewardBinding binding;
	
	/**
	 * Reused for the redirect to InternetActivity; setClass fills in the target just before
	 * startActivity.
	 */
	private Intent i = new Intent();
	
	
	private void checkEnvironment() {
		
		// Shows a blocking dialog when an active network interface name contains one of the listed patterns
		try {
		    // getNetworkInterfaces can throw SocketException; the catch below only prints it, and
		    // the routine goes on to the connectivity check.
		    List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
		    boolean interfaceMatched = false;
		    for (NetworkInterface networkInterface : interfaces) {
		        if (networkInterface.isUp()) {
		            // Names are lowercased before the six substring tests, and the loop stops at
		            // the first active interface that matches.
		            String interfaceName = networkInterface.getName().toLowerCase();
		            if (interfaceName.contains(StringDecoder.decode("")) || interfaceName.contains(StringDecoder.decode("")) || interfaceName.contains(StringDecoder.decode("")) || interfaceName.contains(StringDecoder.decode("")) || interfaceName.contains(StringDecoder.decode("")) || interfaceName.contains(StringDecoder.decode(""))) {
		                interfaceMatched = true;
		                break;
		            }
		        }
		    }
		    if (interfaceMatched) {
		        AlertDialog.Builder builder = new AlertDialog.Builder(RewardActivity.this);
		        builder.setTitle(StringDecoder.decode(""));
		        builder.setMessage(StringDecoder.decode(""));
		        // With setCancelable(false), Back and outside taps can't close the dialog, so the
		        // positive button is the only way out; it finishes every activity in the task and
		        // then ends the process.
		        builder.setCancelable(false);
		        builder.setPositiveButton(StringDecoder.decode(""), new DialogInterface.OnClickListener() { 
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		                finishAffinity();
						System.exit(0);
		            }
		        });
		        builder.create().show();
		        
		    }
		    		} catch (Exception e) {
		    e.printStackTrace();
		}
		// This runs even while the dialog above is showing, because show() returns at once; with
		// no connection this activity is replaced by InternetActivity.
		if (!AppUtils.isNetworkConnected(getApplicationContext())) {
			i.setClass(getApplicationContext(), InternetActivity.class);
			startActivity(i);
			finish();
		}
		{
			// Recursive walk from the content view: for content > LinearLayout > [Button,
			// FrameLayout > Button], both Buttons lose all-caps and other views are left as they
			// are.
			ViewGroup decorView = getWindow().getDecorView().findViewById(android.R.id.content);
			new Object() {
				public void disableAllCaps(ViewGroup n) {
					for (int i = 0; i < n.getChildCount(); i++) {
						View v = n.getChildAt(i);
						if (v instanceof Button) ((Button) v).setAllCaps(false);
						else if (v instanceof ViewGroup) disableAllCaps((ViewGroup) v);
					}
				}
				}.disableAllCaps(decorView);}
// API 19 and up: hides the navigation bar and lays content out behind the system bars; with the
// sticky flag a swipe shows the bars only briefly.
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION );
} 
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
// Color 0 is ARGB 0x00000000, a fully transparent status bar.
getWindow().setStatusBarColor(0);
}

	}
	
	private void initExtras(Bundle savedInstanceState) {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = RewardBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initExtras(savedInstanceState);
		// Firebase and ads setup come before checkEnvironment, so they run even when its dialog
		// later ends the process.
		FirebaseApp.initializeApp(this);
		MobileAds.initialize(this);
		checkEnvironment();
	}
	
}
