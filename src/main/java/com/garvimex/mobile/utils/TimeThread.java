/*
 * Runs the verification-code countdown on a thread of its own, through static fields in Constants
 * that the screens also read and set.
 */
package com.garvimex.mobile.utils;

/**
 * Counts Constants.MESSAGE_TIME down once a second after a verification code is sent; 1 means the
 * wait is over and a new code may be asked for. It stops early once Constants.IS_OFF is set again
 * (the code was verified).
 */
public class TimeThread extends Thread {

	@Override
	public void run() {
		// Starting from 120 with nothing stopping it, the count reaches 1 after about 119 seconds;
		// a start at 1 or below ends at once.
		while (Constants.MESSAGE_TIME > 1) {
			try {
				sleep(1000);
			} catch (InterruptedException e) {
				// An interrupt ends the count without changing its value.
				return;
			}
			if (Constants.IS_OFF) {
				return;
			}
			Constants.MESSAGE_TIME--;
		}
	}
}
