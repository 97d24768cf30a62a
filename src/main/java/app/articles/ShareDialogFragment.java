/*
 * Shows a bottom sheet dialog with two actions on one article: copy its text to the clipboard and
 * confirm with a Snackbar, or hand it to the system share chooser. Both handlers build the same
 * text: the title, the number, and the body with its HTML turned into plain characters. Both
 * dismiss the dialog first. The caller must set context and article before the dialog is clicked,
 * because both handlers use them without checks.
 */
package app.articles;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fibogame.labor_code_of_turkmenistan.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;

public class ShareDialogFragment extends BottomSheetDialogFragment {
    /**
     * Must be the MainActivity, because the copy handler casts it to find the Snackbar anchor.
     */
    public Context context;
    public Article article;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewL = inflater.inflate(com.fibogame.labor_code_of_turkmenistan.R.layout.bottom_sheet_dialog_share_copy, container, false);
        RelativeLayout copyText = viewL.findViewById(com.fibogame.labor_code_of_turkmenistan.R.id.dialog_copy_text_container);
        RelativeLayout shareText = viewL.findViewById(com.fibogame.labor_code_of_turkmenistan.R.id.dialog_share_text_container);
        copyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareDialogFragment.this.dismiss();
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Html.fromHtml turns the stored HTML into styled text, and string concatenation
                // keeps only its characters; the clip label is the app name.
                ClipData clipData = ClipData.newPlainText(context.getResources().getString(com.fibogame.labor_code_of_turkmenistan.R.string.app_name), article.title + "\n" + article.number + "\n" + Html.fromHtml(article.text));
                clipboardManager.setPrimaryClip(clipData);

                // The search for a Snackbar parent starts at the activity's container view.
                View anchor = ((MainActivity) context).findViewById(com.fibogame.labor_code_of_turkmenistan.R.id.container);
                String message = ShareDialogFragment.this.getResources().getString(com.fibogame.labor_code_of_turkmenistan.R.string.text_copied);

                // walk up to the nearest CoordinatorLayout or the content frame
                ViewGroup parentGroup = null;
                // A CoordinatorLayout ends the search at once, and so does a FrameLayout with the
                // content id; any other FrameLayout is kept as a fallback while the climb goes on,
                // so the outermost one found wins if neither stop is reached.
                while (true) {
                    if (anchor instanceof CoordinatorLayout) {
                        parentGroup = (ViewGroup) anchor;
                        break;
                    }
                    if (anchor instanceof FrameLayout) {
                        if (anchor.getId() == android.R.id.content) {
                            parentGroup = (ViewGroup) anchor;
                            break;
                        }
                        parentGroup = (ViewGroup) anchor;
                    }
                    if (anchor != null) {
                        ViewParent parent = anchor.getParent();
                        if (parent instanceof View) {
                            anchor = (View) parent;
                        } else {
                            anchor = null;
                        }
                    }
                    // The loop ends when it passes the root of the view tree (a parent that is not
                    // a View) or when the anchor was null from the start.
                    if (anchor == null) {
                        break;
                    }
                }
                // Reached only if no CoordinatorLayout or FrameLayout lies on the path, including
                // when the container id is not found.
                if (parentGroup == null) {
                    throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                }
                Snackbar.make(parentGroup, message, Snackbar.LENGTH_LONG).show();
            }
        });
        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareDialogFragment.this.dismiss();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(com.fibogame.labor_code_of_turkmenistan.R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, article.title + "\n" + article.number + "\n" + Html.fromHtml(article.text));
                // The chooser shows the app picker every time, titled with the share string.
                context.startActivity(Intent.createChooser(intent, context.getResources().getString(com.fibogame.labor_code_of_turkmenistan.R.string.share)));
            }
        });
        return viewL;
    }
}
