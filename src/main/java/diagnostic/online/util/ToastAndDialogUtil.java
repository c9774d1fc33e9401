/*
 * Shows a message to the user, either as a modal alert dialog or as a short toast, from any
 * thread. Both methods compare the current thread's name with "main". If it matches, they build
 * and show the UI at once. Otherwise they post the same work to the activity's UI thread through
 * runOnUiThread.
 */
package diagnostic.online.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;

public class ToastAndDialogUtil
{
    private static final String TAG = "diagnostic.online.util.ToastAndDialogUtil";
    
    private static final Log LOG = LogFactory.getLogger(ToastAndDialogUtil.class.getName());
    
    private ToastAndDialogUtil()
    {
    
    }
    
    public static void showDialog(final Activity activity, final String message)
    {
        // The builder and its message are set on the calling thread. Only the button, the
        // cancelable flag and the showing happen on the posted UI-thread path.
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(message);
        if ("main".equals(Thread.currentThread().getName()))
        {
            if (LOG.isDebugEnabled())
            {
                LOG.d("ToastAndDialogUtil.showDialog: main message=" + message);
            }
            // The OK listener does nothing; clicking an AlertDialog button already dismisses the
            // dialog.
            alertDialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(final DialogInterface dialog, final int which)
                {
                }
            });
            // With cancelable off, the back key and outside touches do not close the dialog, so OK
            // is the only way to dismiss it.
            alertDialogBuilder.setCancelable(false);
            
            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        else
        {
            // Off the main thread, the same setup is posted to the UI thread, since dialogs must
            // be created and shown there. The method returns before the dialog appears.
            activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (LOG.isDebugEnabled())
                    {
                        LOG.d("ToastAndDialogUtil.showDialog: runOnUiThread message=" + message);
                    }
                    alertDialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which)
                        {
                        }
                    });
                    alertDialogBuilder.setCancelable(false);
                    
                    final AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            });
        }
    }
    
    public static void showToast(final Activity activity, final String message)
    {
        if ("main".equals(Thread.currentThread().getName()))
        {
            if (LOG.isDebugEnabled())
            {
                LOG.d("ToastAndDialogUtil.showToast: main message=" + message);
            }
            final Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
            toast.show();
        }
        else
        {
            // Posted for the same reason as in showDialog; the toast appears only after this
            // method has returned.
            activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (LOG.isDebugEnabled())
                    {
                        LOG.d("ToastAndDialogUtil.showToast: runOnUiThread message=" + message);
                    }
                    final Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                    toast.show();
                }
            });
        }
    }
}
