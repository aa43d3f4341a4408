/*
 * A click saves "dontshowagain" as true through the given editor and closes the dialog; with no
 * editor it only closes.
 */
package com.GaldeNia.BetterCsGuns;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class DontShowAgainListener implements View.OnClickListener {
  private final SharedPreferences.Editor editor;
  private final Dialog dialog;
  
  DontShowAgainListener(SharedPreferences.Editor editor, Dialog dialog) {
    this.editor = editor;
    this.dialog = dialog;
  }
  

  @Override
  public final void onClick(View v) {
    if (this.editor != null) {
      this.editor.putBoolean("dontshowagain", true);
      // Without commit the put would stay in the editor and never be saved.
      this.editor.commit();
    }
    this.dialog.dismiss();
  }
}
