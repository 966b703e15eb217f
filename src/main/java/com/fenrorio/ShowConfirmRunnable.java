/*
 * Shows a confirm dialog using the title, body, yes and no texts kept on the view.
 */
package com.fenrorio;

class ShowConfirmRunnable implements Runnable {
	final jniGLSurfaceView view;
	ShowConfirmRunnable( jniGLSurfaceView view ){
		this.view = view;
	}
	public void run() {
		view.show_confirm(view.dialog_title, view.dialog_body, view.dialog_yes, view.dialog_no);
	}
}
