/*
 * RecyclerView adapter that shows bookmarked articles, each row with its number, HTML-rendered
 * text, a remove icon and a tappable text area. Rows bind straight from the public items list,
 * which other listeners clear, refill or shrink before notifying this adapter. The text size is
 * read once from AppDatabase in the constructor, so it stays fixed for the adapter's lifetime.
 */
package app.articles;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fibogame.labor_code_of_turkmenistan.R;

import java.util.List;

public class BookmarksAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Article> items;

    /**
     * Listeners share this storage to write bookmark flags and to reload the bookmark lists.
     */
    public AppDatabase settings;
    public int textSize;

    public static class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;
        public TextView textView;
        public ImageView removeImage;
        public RelativeLayout textContainer;

        public BookmarkViewHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.article_number_text);
            textView = itemView.findViewById(R.id.article_text);
            removeImage = itemView.findViewById(R.id.remove_image);
            textContainer = itemView.findViewById(R.id.article_text_container);
        }
    }

    public BookmarksAdapter(Context context, List<Article> itemsList) {
        this.context = context;
        this.items = itemsList;
        this.settings = AppDatabase.getInstance(context);

        // The stored index is used directly as a text size in sp, and numbers are drawn 2 larger;
        // an index of 14 gives 14sp text and a 16sp number.
        this.textSize = settings.getTextSizeIndex();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_bookmarks_item, parent, false);

        return new BookmarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookmarkViewHolder viewHolder = (BookmarkViewHolder) holder;
        Article article = items.get(position);

        viewHolder.numberText.setText(article.number);
        viewHolder.numberText.setTextSize(textSize + 2);
        viewHolder.textView.setText(Html.fromHtml(article.text));
        viewHolder.textView.setTextSize(textSize);
        // Each bind creates fresh listeners that capture this position and article, so a row's
        // remove action uses the values from its latest bind.
        viewHolder.removeImage.setOnClickListener(new RemoveBookmarkListener(this, position, article));
        viewHolder.textContainer.setOnClickListener(new BookmarkSheetListener(this, article));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
