/*
 * Shows an alert using the dialog title, body and yes text kept on the view.
 */
package com.fenrorio;

class ShowAlertRunnable implements Runnable {
	final jniGLSurfaceView view;
	ShowAlertRunnable( jniGLSurfaceView view ){
		this.view = view;
	}
	public void run() {
		view.show_alert(view.dialog_title, view.dialog_body, view.dialog_yes);
	}
}
