package com.melveren.pianoclass_tearcher.activity.one2moreai;

import android.os.Bundle;

public class AIJoinCheckReportComposeActivityLand extends AIJoinCheckReportComposeActivity {
	/**
	 * Holds the real onCreate body. Only the woven proxy calls it, so the logged time covers the
	 * whole super chain.
	 */
	final void onCreate$original(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	// Routed through the woven proxy, which times the original onCreate
	@Override
	public void onCreate(Bundle savedInstanceState) {
		AIJoinCheckReportComposeActivityLand$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
	}
}
