/*
 * Message dialog built on BaseDialog. Constructors set the title, a plain or HTML message and
 * cancelability. The show overloads set the same fields, add a single confirm button through
 * setAlphaOnClickListener and display the dialog. It supplies no content view of its own and
 * returns the optional check view given to its view-taking constructors.
 */
package com.evtavo.baselib.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.renvenix.baselib.R;

public class MessageDialog extends BaseDialog {
  private View createCheckView;
  /**
   * Kept for callers through the getter and setter; nothing in this class reads it.
   */
  private int dialogType = 0;

  public MessageDialog(Context context, String title, String message, boolean cancelable) {
    this(context, title, message, cancelable, false);
  }

  public MessageDialog(Context context, String title, String message, boolean cancelable, boolean isHtml) {
    super(context);
    setTitle(title);
    if (isHtml) {
      setDialogHtmlMessage(message);
    } else {
      setMessage(message);
    }
    setCancelable(cancelable);
  }

  /**
   * Same as the five-argument String constructor, but it also keeps the view that createCheckView
   * returns; it is the only constructor that assigns that field.
   */
  public MessageDialog(Context context, String title, String message, boolean cancelable, boolean isHtml, View createCheckView) {
    super(context);
    this.createCheckView = createCheckView;
    setTitle(title);
    if (isHtml) {
      setDialogHtmlMessage(message);
    } else {
      setMessage(message);
    }
    setCancelable(cancelable);
  }

  public MessageDialog(Context context, int resTitle, int resMessage, boolean cancelable, boolean isHtml) {
    super(context);
    setTitle(resTitle);
    if (isHtml) {
      // Title and message stay resource ids here and go to the int overloads of setTitle and
      // setDialogHtmlMessage or setMessage.
      setDialogHtmlMessage(resMessage);
    } else {
      setMessage(resMessage);
    }
    setCancelable(cancelable);
  }

  public MessageDialog(Context context, String message) {
    // The null title binds to the String constructor, since an int parameter cannot take null.
    this(context, null, message, true, false);
  }

  public MessageDialog(Context context, String message, boolean cancelable, boolean isHtml) {
    this(context, null, message, cancelable, isHtml);
  }

  public MessageDialog(Context context, String message, View view) {
    this(context, null, message, true, false, view);
  }

  public MessageDialog(Context context, int message) {
    // The message id is turned into text through the context's Resources before delegating.
    this(context, null, context.getResources().getString(message), true, false);
  }

  public MessageDialog(Context context, int message, boolean cancelable, boolean isHtml) {
    this(context, null, context.getResources().getString(message), cancelable, isHtml);
  }

  public MessageDialog(Context context, int title, int message) {
    this(context, title, message, true, false);
  }

  public MessageDialog(Context context, int title, int message, boolean cancelable) {
    this(context, title, message, cancelable, false);
  }

  public MessageDialog(Context context) {
    super(context);
  }

  public void show(int title, int message) {
    setTitle(title);
    setMessage(message);
    setCancelable(true);
    // The single button shows the confirm string and is given no listener.
    setAlphaOnClickListener(R.string.btn_confirm, true, null);
    show();
  }

  public void show(String title, CharSequence message) {
    setTitle(title);
    setMessage(message);
    setCancelable(true);
    setAlphaOnClickListener(R.string.btn_confirm, true, null);
    show();
  }

  public void show(int title, int message, boolean cancelable) {
    setTitle(title);
    setMessage(message);
    setCancelable(cancelable);
    setAlphaOnClickListener(R.string.btn_confirm, true, null);
    show();
  }

  public void show(int title, int message, int buttonTitle) {
    setTitle(title);
    setMessage(message);
    setCancelable(true);
    setAlphaOnClickListener(buttonTitle, true, null);
    show();
  }

  public void show(String title, String message, boolean cancelable) {
    setTitle(title);
    setMessage(message);
    setCancelable(cancelable);
    setAlphaOnClickListener(R.string.btn_confirm, true, null);
    show();
  }

  public void show(String title, String message, String buttonTitle) {
    setTitle(title);
    setMessage(message);
    setCancelable(true);
    setAlphaOnClickListener(buttonTitle, true, null);
    show();
  }

  public void show(String title, String message, String buttonTitle, View.OnClickListener listener) {
    setTitle(title);
    setMessage(message);
    // The only show overload that fixes cancelable to false, paired with the caller's button
    // listener.
    setCancelable(false);
    setAlphaOnClickListener(buttonTitle, true, listener);
    show();
  }

  public void showForLink(String title, SpannableString message) {
    setTitle(title);
    setMessage(message);
    setCancelable(true);
    // Unlike the other show methods it adds no button. The movement method is set after show() on
    // the inherited message view so clickable spans in the message respond to taps, and the
    // transparent highlight hides the tap color.
    show();
    mContentMessage.setMovementMethod(LinkMovementMethod.getInstance());
    mContentMessage.setHighlightColor(Color.TRANSPARENT);
  }

  @Override
  public View createContentView() {
    // Returning null means this dialog supplies no custom content view.
    return null;
  }

  @Override
  public View createCheckView() {
    // Null unless one of the view-taking constructors supplied a view.
    return createCheckView;
  }

  public int getDialogType() {
    return dialogType;
  }

  public void setDialogType(int dialogType) {
    this.dialogType = dialogType;
  }
}
