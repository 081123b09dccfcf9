/*
 * Withdraw-record screen that inflates its generated view binding and shows the root view; it
 * fills no list and sets no listeners.
 */
package com.symevo.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class WithdrawRecordActivity extends AppCompatActivity {

	private WithdrawRecordBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = WithdrawRecordBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
	}
}
