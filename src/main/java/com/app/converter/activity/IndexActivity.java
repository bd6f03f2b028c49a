package com.app.converter.activity;

import android.content.Intent;
import android.os.Bundle;

import com.admogo.AdMogoManager;

public class IndexActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index);

		// Splash screen: opens ConverterActivity after two seconds unless the user has left it. An
		// exception restarts the wait, and the loop ends after the first successful start.
		new Thread() {
			public void run() {
				while (true) {
					try {
						sleep(2000);
						if (!isFinishing()) {
							sendMsg(1);
						}
						break;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}.start();
	}

	// 跳转到转换主界面
	public void sendMsg(int flag) {
		Intent intent = new Intent(this, ConverterActivity.class);
		startActivity(intent);
	}
	
	@Override
	  protected void onDestroy() {
	    AdMogoManager.clear();
	    super.onDestroy();
	  } 
}
