/*
 * Handles app entry and Google-based Firebase sign-in. onCreate inflates the layout and builds
 * views and listeners in initViews. It then initializes Firebase and Mobile Ads and runs
 * startupCheck, which repeats the interface-name check with an exit-only dialog, sets immersive
 * fullscreen, and either opens MainActivity or calls routeByEmail. The sign-in button starts
 * Google's account picker with request code 100. onActivityResult exchanges the returned ID token
 * for a Firebase credential and calls routeByEmail on success, which reconciles a stored code
 * between the database and SharedPreferences before opening MainActivity.
 */
package com.symevo.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.codec.strings.runtime.util.StringDecoder;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SplashActivity extends AppCompatActivity {
	
	private SplashBinding binding;
	
	/**
	 * Obtained when the activity object is constructed, before onCreate runs.
	 */
	private FirebaseDatabase database = FirebaseDatabase.getInstance();
	
	private ApiRequest apiRequest;
	
	private FirebaseAuth auth;
	
	private Intent i = new Intent();
	
	/**
	 * Its children are watched by childListener from initViews until onDestroy.
	 */
	private DatabaseReference databaseRef = database.getReference(StringDecoder.decode(""));
	
	private ChildEventListener childListener;
	
	/**
	 * The task listeners below are built in initViews; each reads the task's success flag, and all
	 * but D also read the exception message, into locals only.
	 */
	private OnCompleteListener<Void> voidTaskLoggerA;
	
	private OnCompleteListener<Void> voidTaskLoggerB;
	
	private OnCompleteListener<Void> voidTaskLoggerC;
	
	private OnCompleteListener<Void> voidTaskLoggerD;
	
	private OnCompleteListener<Void> voidTaskLoggerE;
	
	private OnCompleteListener<Void> voidTaskLoggerF;
	
	private OnCompleteListener<AuthResult> authTaskLoggerA;
	
	private OnCompleteListener<AuthResult> authTaskLoggerB;
	
	private OnCompleteListener<AuthResult> authTaskLoggerC;
	
	private OnCompleteListener<AuthResult> authTaskLoggerD;
	
	private AlertDialog.Builder dialogBuilder;
	
	/**
	 * Both callbacks have empty bodies, so responses and failures routed here produce no effect.
	 */
	private ApiRequest.ApiCallback apiCallback;
	
	
	private void initViews(Bundle savedInstanceState) {
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(0x00000000);
		// A 25 px radius with a transparent fill; together with setClipToOutline the image is
		// drawn with rounded corners.
		shape.setCornerRadius(25);
		binding.image.setBackground(shape);
		binding.image.setClipToOutline(true);
		apiRequest = new ApiRequest(this);
		// auth is first assigned here; startupCheck and the sign-in button both read it, so
		// onCreate must call this method before startupCheck.
		auth = FirebaseAuth.getInstance();
		dialogBuilder = new AlertDialog.Builder(this);
		binding.signInButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					// Sign-in starts only when nobody is signed in; a tap while signed in does
					// nothing, and any exception is swallowed silently.
					if (auth.getCurrentUser() == null) {
						// requestIdToken makes Google return an ID token, which onActivityResult
						// passes to GoogleAuthProvider; requestEmail adds the address to the
						// account.
						GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(StringDecoder.decode("")).requestEmail().build();
						GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(SplashActivity.this, gso);
						Intent signInIntent = googleSignInClient.getSignInIntent();
						// Request code 100 is what onActivityResult matches to pick up this
						// result.
						startActivityForResult(signInIntent, 100);
					}
					} catch (Exception e) {
				}
			}
		});
		apiCallback = new ApiRequest.ApiCallback() {
			@Override
			public void onSuccess(final String tag, final String response, final HashMap<String, Object> headers) {
				
			}
			
			@Override
			public void onFailure(final String tag, final String error) {
				
			}
		};
		childListener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
				// The anonymous subclass keeps the generic type at runtime so getValue can return
				// HashMap<String, Object>; the key and value are read into locals only.
				GenericTypeIndicator<HashMap<String, Object>> typeIndicator = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String childKey = snapshot.getKey();
				final HashMap<String, Object> childValue = snapshot.getValue(typeIndicator);
				
			}
			
			@Override
			public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> typeIndicator = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String childKey = snapshot.getKey();
				final HashMap<String, Object> childValue = snapshot.getValue(typeIndicator);
				
			}
			
			@Override
			public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot snapshot) {
				GenericTypeIndicator<HashMap<String, Object>> typeIndicator = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String childKey = snapshot.getKey();
				final HashMap<String, Object> childValue = snapshot.getValue(typeIndicator);
				
			}
			
			@Override
			public void onCancelled(DatabaseError error) {
				final int errorCode = error.getCode();
				final String errorMessage = error.getMessage();
				
			}
		};
		// Once registered, Firebase calls onChildAdded for each existing child and again for each
		// later one; the listener is removed in onDestroy.
		databaseRef.addChildEventListener(childListener);
		voidTaskLoggerA = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				boolean success = task.isSuccessful();
				String message = task.getException() != null ? task.getException().getMessage() : null;
				
			}
		};
		voidTaskLoggerB = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				boolean success = task.isSuccessful();
				String message = task.getException() != null ? task.getException().getMessage() : null;
				
			}
		};
		voidTaskLoggerC = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				boolean success = task.isSuccessful();
				String message = task.getException() != null ? task.getException().getMessage() : null;
				
			}
		};
		voidTaskLoggerE = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				boolean success = task.isSuccessful();
				String message = task.getException() != null ? task.getException().getMessage() : null;
				
			}
		};
		authTaskLoggerC = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				boolean success = task.isSuccessful();
				String message = task.getException() != null ? task.getException().getMessage() : null;
				
			}
		};
		voidTaskLoggerF = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				boolean success = task.isSuccessful();
				String message = task.getException() != null ? task.getException().getMessage() : null;
				
			}
		};
		authTaskLoggerD = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				boolean success = task.isSuccessful();
				String message = task.getException() != null ? task.getException().getMessage() : null;
				
			}
		};
		authTaskLoggerA = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				boolean success = task.isSuccessful();
				String message = task.getException() != null ? task.getException().getMessage() : null;
				
			}
		};
		authTaskLoggerB = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				boolean success = task.isSuccessful();
				String message = task.getException() != null ? task.getException().getMessage() : null;
				
			}
		};
		voidTaskLoggerD = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				boolean success = task.isSuccessful();
				
			}
		};
	}
	
	private void startupCheck() {
		
		// Shows a blocking dialog when an active network interface name contains one of the listed patterns
		boolean interfaceMatched = false;
		// interfaceMatched is declared outside the try so the early return further down can still
		// see it.
		try {
		    List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
		    for (NetworkInterface networkInterface : interfaces) {
		        if (networkInterface.isUp()) {
		            String interfaceName = networkInterface.getName().toLowerCase();
		            if (interfaceName.contains(StringDecoder.decode("")) || interfaceName.contains(StringDecoder.decode("")) || interfaceName.contains(StringDecoder.decode("")) || interfaceName.contains(StringDecoder.decode("")) || interfaceName.contains(StringDecoder.decode("")) || interfaceName.contains(StringDecoder.decode(""))) {
		                interfaceMatched = true;
		                break;
		            }
		        }
		    }
		    if (interfaceMatched) {
		        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(SplashActivity.this);
		        builder.setTitle(StringDecoder.decode(""));
		        builder.setMessage(StringDecoder.decode(""));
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
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION );
} 
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
getWindow().setStatusBarColor(0);
}{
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
try {
	// The client built here is local and not kept; a failure while building it only shows a toast
	// with the exception message appended.
	boolean isLoggedIn = (auth.getCurrentUser() != null);
	GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(StringDecoder.decode("")).requestEmail().build();
	GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(this, gso);
} catch (Exception e) {
	AppUtils.showToast(getApplicationContext(), StringDecoder.decode("")+ e.getMessage());
}
// While the exit dialog is showing, navigation is skipped so that dialog stays on screen.
if (interfaceMatched) {
	return;
}
// NEW_TASK with CLEAR_TASK empties the back stack, so Back from MainActivity does not return here;
// with no user, routeByEmail returns at once because of its own guard.
if (FirebaseAuth.getInstance().getCurrentUser() != null) {
	Intent intent = new Intent(this, MainActivity.class);
	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	startActivity(intent);
	finish();
} else {
	routeByEmail();
}

	}
	
	public void routeByEmail() {
		final android.content.SharedPreferences prefs = getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
		final DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference();
		FirebaseAuth auth = FirebaseAuth.getInstance();
		// Without a signed-in user that has an email, nothing is read and no navigation happens.
		if (auth.getCurrentUser() == null || auth.getCurrentUser().getEmail() == null) {
			return; 
		}
		final String email = auth.getCurrentUser().getEmail();
		// The email with one substring replaced is used as a child key in the database path below.
		final String sanitizedEmail = email.replace(StringDecoder.decode(""), StringDecoder.decode(""));
		// The empty default means no code is stored locally, which the else-if branch tests with
		// isEmpty.
		final String existingCode = prefs.getString(StringDecoder.decode(""), "");
		// A single-value listener fires once with the current data and then detaches.
		dbRef.child(StringDecoder.decode("")).child(sanitizedEmail).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot snapshot) {
				if (snapshot.exists() && snapshot.child(StringDecoder.decode("")).getValue() != null) {
					String referrerCode = snapshot.child(StringDecoder.decode("")).getValue().toString();
					
					// A code lacking the prefix gets it prepended, and one that already starts
					// with it is stored unchanged, so repeated runs never stack the prefix.
					if (!referrerCode.startsWith(StringDecoder.decode(""))) {
						referrerCode = StringDecoder.decode("")+ referrerCode;
					}
					prefs.edit().putString(StringDecoder.decode(""), referrerCode).apply();
					// Toast and navigation are run on the UI thread, where the activity must start
					// and finish.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
							Intent i = new Intent(SplashActivity.this, MainActivity.class);
							i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							startActivity(i);
							finish();
						}
					});
					
				}
				else if (!existingCode.isEmpty()) {
					
					// No remote record but a local code: three writes link this email key and the
					// code, and a local flag is set. The writes are not awaited, so navigation
					// follows right after them.
					dbRef.child(StringDecoder.decode("")).child(sanitizedEmail).child(StringDecoder.decode("")).setValue(existingCode);
					
					dbRef.child(StringDecoder.decode("")).child(existingCode).child(StringDecoder.decode("")).setValue(auth.getCurrentUser().getEmail());
					
					dbRef.child(StringDecoder.decode("")).child(existingCode).child(StringDecoder.decode("")).setValue(true);
					prefs.edit().putBoolean(StringDecoder.decode(""), true).apply();
					Intent i = new Intent(SplashActivity.this, MainActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(i);
					finish();
				}
				else {
					// Neither a remote nor a local code: go straight to MainActivity.
					Intent i = new Intent(SplashActivity.this, MainActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(i);
					finish();
				}
			}
			// On a cancelled read only a toast appears, and the splash stays on screen.
			@Override public void onCancelled(DatabaseError error) { AppUtils.showToast(getApplicationContext(), error.getMessage()); }
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100) {
			Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
			try {
				// getResult throws ApiException when sign-in failed or was cancelled, and its
				// status code is shown in the toast.
				GoogleSignInAccount account = task.getResult(ApiException.class);
				String idToken = account.getIdToken();
				// Only the ID token is used; the access token argument is null.
				AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
				// Passing the activity ties the listener to it, so the listener is removed when
				// the activity stops.
				auth.signInWithCredential(credential).addOnCompleteListener(SplashActivity.this, new OnCompleteListener<AuthResult>() {
					@Override
					public void onComplete(Task<AuthResult> task) {
						if (task.isSuccessful()) {
							AppUtils.showToast(getApplicationContext(), StringDecoder.decode(""));
							// routeByEmail now finds the signed-in user and its email, so its
							// guard lets it proceed.
							routeByEmail();
						} else {
							AppUtils.showToast(getApplicationContext(), StringDecoder.decode("")+ task.getException().getMessage());
						}
					}
				});
			} catch (ApiException e) {
				AppUtils.showToast(getApplicationContext(), StringDecoder.decode("")+ e.getStatusCode());
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = SplashBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// initViews must run before startupCheck, because it sets auth, which startupCheck reads.
		initViews(savedInstanceState);
		FirebaseApp.initializeApp(this);
		MobileAds.initialize(this);
		startupCheck();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches the listener added in initViews so it no longer receives events or holds this
		// activity after destruction.
		databaseRef.removeEventListener(childListener);
	}
	
}
