/*
 * Shows a dialog, as soon as the object is built, that lets the user step the text size down or up
 * by one. The starting value is read from AppDatabase. Each step saves the new value, pushes it
 * into the static adapters of ArticlesFragment and BookmarksFragment, refreshes them and rewrites
 * the text size menu item's title. The lists and menu therefore change while the dialog is still
 * open. Both adapters must already exist before either button is pressed.
 */
package app.articles;

import android.app.Dialog;
import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.fibogame.labor_code_of_turkmenistan.R;

public class TextSizeDialog {

    public Context context;
    public AppDatabase database;
    /**
     * Current size, shared by both click handlers. It starts at the stored value and changes by
     * one per click.
     */
    public int textSize;

    public TextSizeDialog(Context context, Menu menu) {
        this.context = context;
        database = AppDatabase.getInstance(context);

        Dialog dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_text_size_layout);
        // Sizes the window to its content. The transparent window background leaves only the
        // layout's own drawing visible.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView closeTextSize = dialog.findViewById(R.id.dialog_text_size_close);
        TextView minusTextSize = dialog.findViewById(R.id.dialog_text_size_minus);
        TextView plusTextSize = dialog.findViewById(R.id.dialog_text_size_plus);
        TextView numberTextSize = dialog.findViewById(R.id.dialog_text_size_number);

        textSize = database.getTextSizeIndex();
        numberTextSize.setText(String.valueOf(textSize));

        minusTextSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lower bound: at 10 this click does nothing, so 11 to 10 is the last step down. A
                // stored value above 25, such as 30, still steps down one at a time: 30 to 29.
                if (textSize <= 10) return;
                textSize--;
                database.setTextSizeIndex(textSize);
                numberTextSize.setText(String.valueOf(textSize));
                ArticlesFragment.dictionaryAdapter.textSize = textSize;
                ArticlesFragment.dictionaryAdapter.notifyDataSetChanged();
                BookmarksFragment.adapter.textSize = textSize;
                BookmarksFragment.adapter.notifyDataSetChanged();
                // Sets the title to the text_size string followed by ": " and the number, for
                // example ": 14" after the label.
                menu.findItem(R.id.menu_item_text_size).setTitle(
                        context.getResources().getString(R.string.text_size) + ": " + textSize);
            }
        });
        plusTextSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upper bound: at 25 this click does nothing, so 24 to 25 is the last step up.
                if (textSize >= 25) return;
                textSize++;
                database.setTextSizeIndex(textSize);
                numberTextSize.setText(String.valueOf(textSize));
                ArticlesFragment.dictionaryAdapter.textSize = textSize;
                ArticlesFragment.dictionaryAdapter.notifyDataSetChanged();
                BookmarksFragment.adapter.textSize = textSize;
                BookmarksFragment.adapter.notifyDataSetChanged();
                menu.findItem(R.id.menu_item_text_size).setTitle(
                        context.getResources().getString(R.string.text_size) + ": " + textSize);
            }
        });

        closeTextSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the dialog; each step has already been saved to the database.
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
