/*
 * Shows the user's coin balance and a set of withdrawal options, and turns a chosen option into a
 * balance deduction plus a stored request record. onCreate inflates the layout and calls
 * initialize, which attaches a live listener on the user's coin node to refresh the balance text.
 * initialize also gives each option's row, image and label a fixed point cost that opens the inner
 * sheet, and styles the views. checkConnectionAndLayout then scans network interfaces, checks
 * connectivity and picks which option groups to show from a stored region value. The sheet
 * collects account details, finds a user id, deducts the cost in a transaction and, only once that
 * commits, pushes a record; onDestroy detaches both database listeners.
 */
package com.symevo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.codec.strings.runtime.util.StringDecoder;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

/**
 * Keeps the listeners it attaches in fields so onDestroy can detach the same instances.
 */
public class WithdrawActivity extends AppCompatActivity {

	private WithdrawBinding binding;

	private FirebaseDatabase database = FirebaseDatabase.getInstance();
	
	private String currencyCode = "";
	private String userPath = "";
	/**
	 * Reused for every navigation; each use calls setClass first, so the previous target is
	 * overwritten.
	 */
	private Intent navigationIntent = new Intent();
	/**
	 * Built when the activity object is constructed, before onCreate runs; its child listener is
	 * attached in initialize and removed in onDestroy.
	 */
	private DatabaseReference withdrawRef = database.getReference(StringDecoder.decode(""));
	private ChildEventListener childListener;
	/**
	 * Assigned in initialize; onDestroy dereferences it, so initialize must have run first.
	 */
	private DatabaseReference coinsRef;
	private ValueEventListener coinsListener;
	private FirebaseAuth auth;
	private OnCompleteListener<AuthResult> signInListener;
	private OnCompleteListener<AuthResult> signUpListener;
	
	private OnCompleteListener<Void> deleteListener;
	private OnCompleteListener<Void> updateListener;
	private OnCompleteListener<Void> sendEmailListener;
	private OnCompleteListener<Void> passwordListener;
	private OnCompleteListener<Void> verifyListener;
	private OnCompleteListener<Void> reloadListener;
	private OnCompleteListener<AuthResult> linkListener;
	private OnCompleteListener<AuthResult> reauthListener;

	private ApiRequest apiRequest;
	private ApiRequest.ApiCallback apiCallback;
	private ApiRequest apiRequestSecond;
	private ApiRequest.ApiCallback apiCallbackSecond;
	private AlertDialog.Builder alertBuilder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		binding = WithdrawBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		
		// initialize runs before checkConnectionAndLayout, so listeners and click handlers are in
		// place even if the latter starts another screen and finishes this one.
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		MobileAds.initialize(this);
		checkConnectionAndLayout();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Listeners are removed using the same instances that were added; a listener left attached
		// would keep firing into this destroyed activity's views.
		coinsRef.removeEventListener(coinsListener);
		withdrawRef.removeEventListener(childListener);
	}

	/**
	 * Runs three steps in order: an interface-name scan that can block the app with a dialog, a
	 * connectivity check that can hand off to another screen, then window styling and choosing
	 * which option groups are visible.
	 */
	private void checkConnectionAndLayout() {
		try {
			// getNetworkInterfaces can throw SocketException; the catch below keeps a failure in
			// the scan from stopping the rest of the method.
			ArrayList<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			boolean isVpnDetected = false;
			
			for (NetworkInterface intf : interfaces) {
				// Interfaces that are down are skipped, so only active ones can set the flag.
				if (!intf.isUp()) {
					continue;
				}
				
				String intfName = intf.getName().toLowerCase();
				// Any one of six name fragments, matched against the lowercased name, sets the
				// flag and ends the scan at the first match.
				if (intfName.contains(StringDecoder.decode("")) || intfName.contains(StringDecoder.decode("")) || intfName.contains(StringDecoder.decode("")) || intfName.contains(StringDecoder.decode("")) || intfName.contains(StringDecoder.decode("")) || intfName.contains(StringDecoder.decode(""))) {
					isVpnDetected = true;
					break;
				}
			}
			
			if (isVpnDetected) {
				androidx.appcompat.app.AlertDialog.Builder vpnAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
				vpnAlert.setTitle(StringDecoder.decode(""));
				vpnAlert.setMessage(StringDecoder.decode(""));
				// The dialog can't be dismissed by back or outside taps; its only button closes
				// every activity in the task and ends the process.
				vpnAlert.setCancelable(false);
				vpnAlert.setPositiveButton(StringDecoder.decode(""), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finishAffinity();
						System.exit(0);
					}
				});
				vpnAlert.create().show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// finish only schedules closing, so the styling and layout steps below still run on this
		// instance.
		if (!AppUtils.isNetworkConnected(getApplicationContext())) {
			navigationIntent.setClass(getApplicationContext(), InternetActivity.class);
			startActivity(navigationIntent);
			finish();
		}
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Lays content out under the system bars and hides navigation; the sticky immersive
			// flag lets the bars reappear briefly on a swipe and then hide again.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Color 0 is fully transparent in ARGB, so the status bar shows the content beneath
			// it.
			getWindow().setStatusBarColor(0);
		}
		
		ViewGroup rootLayout = getWindow().getDecorView().findViewById(android.R.id.content);
		// Starts at the content root so every Button in the inflated layout keeps its text's case
		// as written.
		disableAllCaps(rootLayout);
		
		LinearLayout indiaLayout = findViewById(R.id.linear_india);
		LinearLayout allCountry1Layout = findViewById(R.id.linear_all_country);
		LinearLayout allCountry2Layout = findViewById(R.id.linear_all_country1);
		
		SharedPreferences gCountryPref = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		String gCountryRegion = gCountryPref.getString(StringDecoder.decode(""), StringDecoder.decode(""));
		
		// When the stored region matches, only the single group is shown; any other value,
		// including the default used when the key is missing, shows the other two groups instead.
		if (gCountryRegion.equalsIgnoreCase(StringDecoder.decode(""))) {
			indiaLayout.setVisibility(View.VISIBLE);
			allCountry1Layout.setVisibility(View.GONE);
			allCountry2Layout.setVisibility(View.GONE);
		}
		else {
			indiaLayout.setVisibility(View.GONE);
			allCountry1Layout.setVisibility(View.VISIBLE);
			allCountry2Layout.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Depth-first walk: Buttons are changed directly, other containers are descended into, and
	 * plain views are left alone.
	 */
	private void disableAllCaps(ViewGroup viewGroup) {
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View child = viewGroup.getChildAt(i);
			if (child instanceof Button) {
				((Button) child).setAllCaps(false);
			}
			else if (child instanceof ViewGroup) {
				disableAllCaps((ViewGroup) child);
			}
		}
	}
	/**
	 * Wires the balance display, the option click handlers, view styling and the activity's other
	 * listeners; onCreate calls it once.
	 */
	private void initialize(Bundle savedInstanceState) {
		TextView currencyToCoinsText = findViewById(R.id.textview_currency_to_coins);
		SharedPreferences gCurrencyCodePref = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		// The currency code is read once here and captured by the listener below, so a later
		// change to that preference isn't seen until the activity is created again.
		String gCurrencyCode = gCurrencyCodePref.getString(StringDecoder.decode(""), StringDecoder.decode(""));
		String gUid = gCurrencyCodePref.getString(StringDecoder.decode(""), "");
		coinsRef = FirebaseDatabase.getInstance().getReference(StringDecoder.decode("")).child(gUid).child(StringDecoder.decode(""));
		// The listener fires once with the current value and again on every change to the node.
		coinsListener = coinsRef.addValueEventListener(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot snapshot) {
				// Starts at 0, so a missing node and a value that fails to parse both display as
				// zero.
				long currentCoins = 0;
				try {
					if (snapshot.exists()) {
						currentCoins = Long.parseLong(snapshot.getValue().toString());
						// The parsed balance is cached in preferences only when the node exists
						// and parses; otherwise the earlier cached value stays.
						gCurrencyCodePref.edit().putString(StringDecoder.decode(""), String.valueOf(currentCoins)).apply();
					}
				} catch (Exception e) {
					currentCoins = 0;
				}
				
				// The two branches differ in divisor: 2500 coins give 25.0 in the first branch and
				// 0.25 in the second, before formatting.
				if (gCurrencyCode.equals(StringDecoder.decode(""))) {
					double inrAmount = currentCoins / 100.0;
					currencyToCoinsText.setText(StringDecoder.decode("") + String.format(StringDecoder.decode(""), inrAmount) + StringDecoder.decode("") + currentCoins);
				}
				else {
					double usdAmount = currentCoins / 10000.0;
					currencyToCoinsText.setText(StringDecoder.decode("") + String.format(StringDecoder.decode(""), usdAmount) + StringDecoder.decode("") + currentCoins);
				}
			}
			@Override
			public void onCancelled(DatabaseError error) {}
		});

		LinearLayout upiLayout10k = findViewById(R.id.linear_in10000);
		ImageView upiImage10k = findViewById(R.id.imageview_upi);
		TextView upiText10k = findViewById(R.id.textview_10000);
		
		LinearLayout upiLayout25k = findViewById(R.id.linear_in25000);
		ImageView upiImage25k = findViewById(R.id.imageview_upi1);
		TextView upiText25k = findViewById(R.id.textview_25000);
		
		LinearLayout bnbLayout5k = findViewById(R.id.linear_doller50000);
		ImageView bnbImage5k = findViewById(R.id.bnb5);
		TextView bnbText5k = findViewById(R.id.textview_50000);
		
		LinearLayout bnbLayout20k = findViewById(R.id.linear_dollar20000);
		ImageView bnbImage20k = findViewById(R.id.bnb2);
		TextView bnbText20k = findViewById(R.id.textview_20000);
		
		LinearLayout bnbLayout50k = findViewById(R.id.linear_dollar50000);
		ImageView bnbImage50k = findViewById(R.id.bnb4);
		TextView bnbText50k = findViewById(R.id.textviewe_50000);
		
		LinearLayout bnbLayout100k = findViewById(R.id.linear_dollar100000);
		ImageView bnbImage100k = findViewById(R.id.bnb10);
		TextView bnbText100k = findViewById(R.id.textview_100000);
		
		LinearLayout bnbLayout200k = findViewById(R.id.linear_dollar200000);
		ImageView bnbImage200k = findViewById(R.id.bnb20);
		TextView bnbText200k = findViewById(R.id.textview_200000);
		
		// One sheet helper serves every option; each handler passes a method label, a description
		// and a fixed point cost.
		WithdrawSheet withdrawSheet = new WithdrawSheet();
		
		View.OnClickListener upiClick10k = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				withdrawSheet.openWithdrawSheet(StringDecoder.decode(""), StringDecoder.decode(""), 10000);
			}
		};
		// The row, its image and its label share one listener, so a tap anywhere on the option
		// opens the same sheet.
		upiLayout10k.setOnClickListener(upiClick10k);
		upiImage10k.setOnClickListener(upiClick10k);
		upiText10k.setOnClickListener(upiClick10k);
		
		View.OnClickListener upiClick25k = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				withdrawSheet.openWithdrawSheet(StringDecoder.decode(""), StringDecoder.decode(""), 25000);
			}
		};
		upiLayout25k.setOnClickListener(upiClick25k);
		upiImage25k.setOnClickListener(upiClick25k);
		upiText25k.setOnClickListener(upiClick25k);
		
		View.OnClickListener bnbClick5k = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				withdrawSheet.openWithdrawSheet(StringDecoder.decode(""), StringDecoder.decode(""), 50000);
			}
		};
		bnbLayout5k.setOnClickListener(bnbClick5k);
		bnbImage5k.setOnClickListener(bnbClick5k);
		bnbText5k.setOnClickListener(bnbClick5k);
		
		View.OnClickListener bnbClick20k = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				withdrawSheet.openWithdrawSheet(StringDecoder.decode(""), StringDecoder.decode(""), 20000);
			}
		};
		bnbLayout20k.setOnClickListener(bnbClick20k);
		bnbImage20k.setOnClickListener(bnbClick20k);
		bnbText20k.setOnClickListener(bnbClick20k);
		
		View.OnClickListener bnbClick50k = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				withdrawSheet.openWithdrawSheet(StringDecoder.decode(""), StringDecoder.decode(""), 50000);
			}
		};
		bnbLayout50k.setOnClickListener(bnbClick50k);
		bnbImage50k.setOnClickListener(bnbClick50k);
		bnbText50k.setOnClickListener(bnbClick50k);
		
		View.OnClickListener bnbClick100k = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				withdrawSheet.openWithdrawSheet(StringDecoder.decode(""), StringDecoder.decode(""), 100000);
			}
		};
		bnbLayout100k.setOnClickListener(bnbClick100k);
		bnbImage100k.setOnClickListener(bnbClick100k);
		bnbText100k.setOnClickListener(bnbClick100k);
		
		View.OnClickListener bnbClick200k = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				withdrawSheet.openWithdrawSheet(StringDecoder.decode(""), StringDecoder.decode(""), 200000);
			}
		};
		bnbLayout200k.setOnClickListener(bnbClick200k);
		bnbImage200k.setOnClickListener(bnbClick200k);
		bnbText200k.setOnClickListener(bnbClick200k);
		
		// Only the record button is styled here; a missing id is skipped by the null check rather
		// than crashing.
		int[] buttonIdsArray = new int[] {R.id.button_record};
		for (int i = 0; i < buttonIdsArray.length; i++) {
			Button currentButton = findViewById(buttonIdsArray[i]);
			if (currentButton != null) {
				android.graphics.drawable.GradientDrawable btnShape = new android.graphics.drawable.GradientDrawable();
				btnShape.setColor(android.graphics.Color.parseColor(StringDecoder.decode("")));
				// The radius is in pixels, so 40 dp is scaled by density: at density 2.0 it is 80
				// px.
				btnShape.setCornerRadius(40 * getResources().getDisplayMetrics().density);
				currentButton.setBackground(btnShape);
				currentButton.setTextColor(android.graphics.Color.parseColor(StringDecoder.decode("")));
			}
		}
		
		// The cast truncates: at density 2.625 the radius is 26 px, not 26.25.
		int linearCornerRadius = (int)(10 * getResources().getDisplayMetrics().density);
		// These ids match the option rows wired above, giving each a filled background with
		// rounded corners.
		int[] linearLayoutIdsArray = new int[] {R.id.linear_in10000, R.id.linear_in25000, R.id.linear_doller50000, R.id.linear_dollar20000, R.id.linear_dollar50000, R.id.linear_dollar100000, R.id.linear_dollar200000};
		for (int i = 0; i < linearLayoutIdsArray.length; i++) {
			LinearLayout currentLinear = findViewById(linearLayoutIdsArray[i]);
			if (currentLinear != null) {
				android.graphics.drawable.GradientDrawable linearShape = new android.graphics.drawable.GradientDrawable();
				linearShape.setColor(android.graphics.Color.parseColor(StringDecoder.decode("")));
				linearShape.setCornerRadius(linearCornerRadius);
				currentLinear.setBackground(linearShape);
			}
		}
		
		int imageCornerRadius = (int)(10 * getResources().getDisplayMetrics().density);
		int[] imageViewIdsArray = new int[] {R.id.imageview_upi, R.id.imageview_upi1, R.id.bnb2, R.id.bnb4, R.id.bnb5, R.id.bnb10, R.id.bnb20};
		for (int i = 0; i < imageViewIdsArray.length; i++) {
			ImageView currentImageView = findViewById(imageViewIdsArray[i]);
			if (currentImageView != null) {
				// Outline clipping needs API 21, so older devices keep square images.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					// Clipping to the outline makes the image follow its rounded background shape
					// instead of its square bounds.
					currentImageView.setClipToOutline(true);
					android.graphics.drawable.GradientDrawable imageShape = new android.graphics.drawable.GradientDrawable();
					// Radii come as x,y pairs for top-left, top-right, bottom-right and
					// bottom-left, so only the two top corners are rounded.
					imageShape.setCornerRadii(new float[] {imageCornerRadius, imageCornerRadius, imageCornerRadius, imageCornerRadius, 0, 0, 0, 0});
					currentImageView.setBackground(imageShape);
				}
			}
		}
		
		alertBuilder = new AlertDialog.Builder(this);
		auth = FirebaseAuth.getInstance();
		apiRequest = new ApiRequest(WithdrawActivity.this);
		apiRequestSecond = new ApiRequest(WithdrawActivity.this);
		
		// Opens the record list on top of this screen without finishing it.
		binding.recordButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				navigationIntent.setClass(getApplicationContext(), WithdrawRecordActivity.class);
				startActivity(navigationIntent);
			}
		});
		
		childListener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> typeIndicator = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String childKey = snapshot.getKey();
				HashMap<String, Object> childValue = snapshot.getValue(typeIndicator);
			}
			
			@Override
			public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> typeIndicator = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String childKey = snapshot.getKey();
				HashMap<String, Object> childValue = snapshot.getValue(typeIndicator);
			}
			
			@Override
			public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot snapshot) {
				GenericTypeIndicator<HashMap<String, Object>> typeIndicator = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String childKey = snapshot.getKey();
				HashMap<String, Object> childValue = snapshot.getValue(typeIndicator);
			}
			
			@Override
			public void onCancelled(DatabaseError error) {
				final int errorCode = error.getCode();
				final String errorMessage = error.getMessage();
			}
		};
		// Attached here and detached in onDestroy with the same instance.
		withdrawRef.addChildEventListener(childListener);
		
		apiCallback = new ApiRequest.ApiCallback() {
			@Override
			public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
				
			}
			
			@Override
			public void onFailure(String tag, String error) {
				
			}
		};
		
		apiCallbackSecond = new ApiRequest.ApiCallback() {
			@Override
			public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
				
			}
			
			@Override
			public void onFailure(String tag, String error) {
				
			}
		};
		
		updateListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean success = task.isSuccessful();
				final String errorMessage = task.getException() != null ? task.getException().getMessage() : "";
			}
		};
		
		sendEmailListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean success = task.isSuccessful();
				final String errorMessage = task.getException() != null ? task.getException().getMessage() : "";
			}
		};
		
		passwordListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean success = task.isSuccessful();
				final String errorMessage = task.getException() != null ? task.getException().getMessage() : "";
			}
		};
		
		verifyListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean success = task.isSuccessful();
				final String errorMessage = task.getException() != null ? task.getException().getMessage() : "";
			}
		};
		
		linkListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean success = task.isSuccessful();
				final String errorMessage = task.getException() != null ? task.getException().getMessage() : "";
			}
		};
		
		reloadListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean success = task.isSuccessful();
				final String errorMessage = task.getException() != null ? task.getException().getMessage() : "";
			}
		};
		
		reauthListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean success = task.isSuccessful();
				final String errorMessage = task.getException() != null ? task.getException().getMessage() : "";
			}
		};
		
		signInListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean success = task.isSuccessful();
				final String errorMessage = task.getException() != null ? task.getException().getMessage() : "";
			}
		};
		
		signUpListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean success = task.isSuccessful();
				final String errorMessage = task.getException() != null ? task.getException().getMessage() : "";
			}
		};
		
		deleteListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean success = task.isSuccessful();
			}
		};
	}

	/**
	 * Builds the withdrawal sheet in code and runs the request for one chosen option.
	 */
	private class WithdrawSheet {
		/**
		 * Each call builds a fresh dialog and views, so input from an earlier sheet never carries
		 * over; pointsRequired is the amount deducted from the balance.
		 */
		void openWithdrawSheet(final String withdrawMethod, final String amountDescription, final long pointsRequired) {
			final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(WithdrawActivity.this);
			
			LinearLayout mainLayout = new LinearLayout(WithdrawActivity.this);
			mainLayout.setOrientation(LinearLayout.VERTICAL);
			// Padding is given in raw pixels, not scaled by density.
			mainLayout.setPadding(40, 40, 40, 40);
			
			final EditText accountInput = new EditText(WithdrawActivity.this);
			// The hint depends on which method label the handler passed.
			if (withdrawMethod.equals(StringDecoder.decode(""))) {
				accountInput.setHint(StringDecoder.decode(""));
			}
			else {
				accountInput.setHint(StringDecoder.decode(""));
			}
			mainLayout.addView(accountInput);
			
			TextView infoTextView = new TextView(WithdrawActivity.this);
			infoTextView.setText(StringDecoder.decode("") + withdrawMethod + StringDecoder.decode(""));
			infoTextView.setTextColor(android.graphics.Color.RED);
			infoTextView.setPadding(0, 15, 0, 15);
			mainLayout.addView(infoTextView);
			
			Button withdrawButton = new Button(WithdrawActivity.this);
			withdrawButton.setText(StringDecoder.decode(""));
			mainLayout.addView(withdrawButton);
			
			bottomSheetDialog.setContentView(mainLayout);
			bottomSheetDialog.show();
			
			withdrawButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View withdrawView) {
					// The input is trimmed, so whitespace alone counts as empty.
					final String accountDetails = accountInput.getText().toString().trim();
					
					if (accountDetails.equals("")) {
						Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
					}
					else if (withdrawMethod.equals(StringDecoder.decode("")) && !accountDetails.contains(StringDecoder.decode(""))) {
						Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
					}
					else {
						SharedPreferences userPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
						// The user id is looked up in up to four preference locations, each tried
						// only while the id is still empty; the first non-empty value wins.
						String senderUid = userPrefs.getString(StringDecoder.decode(""), "");
						
						if (senderUid.equals("")) {
							senderUid = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE).getString(StringDecoder.decode(""), "");
						}
						if (senderUid.equals("")) {
							senderUid = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE).getString(StringDecoder.decode(""), "");
						}
						if (senderUid.equals("")) {
							senderUid = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE).getString(StringDecoder.decode(""), "");
						}
						
						// With no id found, nothing is deducted or written.
						if (senderUid.equals("")) {
							Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
						}
						else {
							final String userId = senderUid;
							final DatabaseReference userBalanceRef = FirebaseDatabase.getInstance().getReference(StringDecoder.decode("")).child(userId);
							
							// The balance is checked and deducted in one transaction, so two withdrawals can't both spend it.
							userBalanceRef.child(StringDecoder.decode("")).runTransaction(new Transaction.Handler() {
								@Override
								public Transaction.Result doTransaction(MutableData balanceData) {
									// The client may first offer no value before it has the stored one: keep it and wait for a retry.
									if (balanceData.getValue() == null) {
										return Transaction.success(balanceData);
									}
									// The stored value is parsed from its text form, so it has to
									// be a whole number.
									long userBalance = Long.parseLong(balanceData.getValue().toString());
									// Aborting leaves the balance untouched: 9000 against a cost
									// of 10000 aborts, while 12000 becomes 2000.
									if (userBalance < pointsRequired) {
										return Transaction.abort();
									}
									balanceData.setValue(userBalance - pointsRequired);
									return Transaction.success(balanceData);
								}
								
								@Override
								public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
									// The database delivers this callback on the main thread, so
									// the toasts here can touch the UI.
									if (error != null) {
										Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
									}
									else if (!committed || !snapshot.exists()) {
										Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
									}
									else {
										
										// The record is built only after the deduction has
										// committed, so a declined or failed transaction never
										// leaves a request behind.
										HashMap<String, Object> withdrawRecord = new HashMap<>();
										withdrawRecord.put(StringDecoder.decode(""), userId);
										withdrawRecord.put(StringDecoder.decode(""), withdrawMethod);
										withdrawRecord.put(StringDecoder.decode(""), accountDetails);
										// The cost is stored as a string, while the balance node
										// holds a number.
										withdrawRecord.put(StringDecoder.decode(""), String.valueOf(pointsRequired));
										withdrawRecord.put(StringDecoder.decode(""), amountDescription);
										withdrawRecord.put(StringDecoder.decode(""), StringDecoder.decode(""));
										// The timestamp uses the device's clock and default locale
										// at the moment the deduction commits.
										withdrawRecord.put(StringDecoder.decode(""), new SimpleDateFormat(StringDecoder.decode("")).format(new Date()));
										
										// push adds a new child with a generated, time-ordered
										// key, so repeated requests never overwrite each other.
										FirebaseDatabase.getInstance().getReference(StringDecoder.decode("")).child(userId).push().updateChildren(withdrawRecord);
										
										Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
										// The sheet closes only on success, so after an error the
										// user can retry with the same input.
										bottomSheetDialog.dismiss();
									}
								}
							});
						}
					}
				}
			});
		}
	}
}
