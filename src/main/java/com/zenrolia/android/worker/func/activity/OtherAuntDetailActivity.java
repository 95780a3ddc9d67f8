/*
 * Overrides only readAuntId; loading, display and the not-found case all remain
 * AuntDetailActivity's.
 */
package com.zenrolia.android.worker.func.activity;

/**
 * An aunt's detail by id (from the scanned QR code and the nearby screens): extra "dizhis" is the
 * int id. Everything else is AuntDetailActivity's: loaded through i_g_ayixiangqing, id 0 or an
 * empty result shows "未找到该阿姨".
 */
public class OtherAuntDetailActivity extends AuntDetailActivity {

	@Override
	protected int readAuntId() {
		// getIntExtra gives 0 when "dizhis" is absent or was not stored as an int, and the parent
		// treats 0 as not found.
		return getIntent().getIntExtra("dizhis", 0);
	}
}
