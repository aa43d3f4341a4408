/*
 * On click, stores true under the "dontshowagain" preference key and then dismisses the dialog; a
 * null editor skips the write.
 */
package com.GaldeNia.BetterCsGuns;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class DontShowAgainDialogListener implements View.OnClickListener {
  private final SharedPreferences.Editor editor;
  private final Dialog dialog;
  
  DontShowAgainDialogListener(SharedPreferences.Editor editor, Dialog dialog) {
    this.editor = editor;
    this.dialog = dialog;
  }
  

  @Override
  public final void onClick(View v) {
    if (this.editor != null) {
      this.editor.putBoolean("dontshowagain", true);
      // commit writes synchronously, so the flag is saved before the dialog closes.
      this.editor.commit();
    }
    this.dialog.dismiss();
  }
}
