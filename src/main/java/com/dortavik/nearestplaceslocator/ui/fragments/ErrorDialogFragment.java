/*
 * Wraps a prebuilt Dialog so it can be shown as a fragment.
 */
package com.dortavik.nearestplaceslocator.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ErrorDialogFragment extends DialogFragment {

  private Dialog mDialog = null;

  public void setDialog(Dialog dialog) {
    mDialog = dialog;
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Returns whatever setDialog stored, so setDialog must run first.
    return mDialog;
  }
}
