/*
 * Binds article records to list rows and supports live search. filter rebuilds the shown list from
 * an untouched master copy and records the search term, and onBindViewHolder then highlights every
 * match of that term in each row's HTML-rendered text. Text size and theme come from AppDatabase
 * settings, and the text size is read once when the adapter is built. Bookmark taps and row taps
 * are passed to listener objects that receive this adapter and the bound article.
 */
package app.articles;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fibogame.labor_code_of_turkmenistan.R;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ArticlesAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The caller's own list object, not a copy; filter clears and refills it in place, so the
     * caller sees the same changes.
     */
    public List<Article> articles;
    /**
     * Separate copy taken at construction; filter always rebuilds from it, so articles removed by
     * one search come back on the next.
     */
    public ArrayList<Article> allArticles;

    public AppDatabase settings;
    /**
     * Read only in the constructor, so a later settings change takes effect only in a newly built
     * adapter; titles and numbers use this value plus 2.
     */
    public int textSize;

    public static class ArticleViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;
        public TextView titleText;
        public TextView textView;
        public ImageView bookmarkImage;
        public RelativeLayout titleContainer;
        public RelativeLayout textContainer;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.article_title_text);
            numberText = itemView.findViewById(R.id.article_number_text);
            textView = itemView.findViewById(R.id.article_text);
            bookmarkImage = itemView.findViewById(R.id.bookmark_image);
            titleContainer = itemView.findViewById(R.id.article_title_container);
            textContainer = itemView.findViewById(R.id.article_text_container);
        }
    }

    public ArticlesAdapter(Context context, List<Article> articlesList) {
        this.context = context;
        this.articles = articlesList;
        this.allArticles = new ArrayList<>();
        this.allArticles.addAll(articlesList);
        this.settings = AppDatabase.getInstance(context);
        this.textSize = settings.getTextSizeIndex();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recycler_view_articles_item, parent, false);
        return new ArticleViewHolder(view);
    }

    /**
     * Lowercased search term with diacritics stripped, set by filter; null or empty turns
     * highlighting off.
     */
    public String query = "";

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
        Article article = articles.get(position);
        // The article with id 1 shows no number and no bookmark icon, so it cannot be bookmarked
        // from its row.
        if (article.id == 1) {
            viewHolder.bookmarkImage.setVisibility(View.GONE);
            viewHolder.numberText.setVisibility(View.GONE);
        } else {
            viewHolder.bookmarkImage.setVisibility(View.VISIBLE);
            viewHolder.numberText.setVisibility(View.VISIBLE);
        }

        if (article.title == null) {
            viewHolder.titleContainer.setVisibility(View.GONE);
        } else {
            viewHolder.titleContainer.setVisibility(View.VISIBLE);
            viewHolder.titleText.setText(article.title);
            viewHolder.titleText.setTextSize(textSize + 2);
        }

        Spanned txt = Html.fromHtml(article.text);

        if (query != null && !query.equalsIgnoreCase("")) {
            // Match against the text with diacritics stripped
            String asciiTxt = Normalizer.normalize(txt, Normalizer.Form.NFD)
                    .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                    .toLowerCase();
            // Offsets found in the stripped string are applied to the rendered text, and the
            // Math.min clamps keep each span within txt's length when the two strings differ in
            // length.
            int start = asciiTxt.indexOf(query);
            if (start >= 0) {
                SpannableString str = new SpannableString(txt);
                while (start >= 0) {
                    int startSpan = Math.min(start, txt.length());
                    int endSpan = Math.min(start + query.length(), txt.length());

                    str.setSpan(new StyleSpan(Typeface.BOLD), startSpan, endSpan,
                            SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new BackgroundColorSpan(Color.YELLOW), startSpan,
                            endSpan, SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Under theme index 1 the matched text is also forced black so it stays
                    // readable on the yellow background.
                    if (settings.getThemeIndex() == 1) {
                        str.setSpan(new ForegroundColorSpan(Color.BLACK), startSpan,
                                endSpan, SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The next search starts at the end of this match, so matches never overlap:
                    // for the term "aa" in "aaaa", spans 0–2 and 2–4 are highlighted.
                    start = asciiTxt.indexOf(query, endSpan);
                }

                viewHolder.textView.setText(str);
            } else {
                viewHolder.textView.setText(Html.fromHtml(article.text));
            }
        } else {
            viewHolder.textView.setText(Html.fromHtml(article.text));
        }
        viewHolder.textView.setTextSize(textSize);
        viewHolder.numberText.setText(article.number);
        viewHolder.numberText.setTextSize(textSize + 2);
        if (article.bookmarked == 1) {
            viewHolder.bookmarkImage.setImageResource(R.drawable.ic_baseline_bookmark_red);
        } else {
            viewHolder.bookmarkImage.setImageResource(R.drawable.ic_baseline_bookmark_border_24);
        }
        // Holders are recycled, so these listeners are rebuilt on every bind to capture the
        // article and position the row now shows.
        viewHolder.bookmarkImage.setOnClickListener(
                new BookmarkToggleListener(this, article, position));
        viewHolder.textContainer.setOnClickListener(new ArticleSheetListener(this, article));
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * An empty input restores every article and clears the query. Otherwise an article is kept if
     * its lowercased text or number contains the input, and the query becomes the input with
     * diacritics stripped. notifyDataSetChanged then rebinds every row, so the highlighting
     * follows the new query.
     */
    public void filter(String text) {
        text = text.toLowerCase(Locale.getDefault());
        articles.clear();
        if (text.length() == 0) {
            articles.addAll(allArticles);
            query = "";
        } else {
            String asciiQuery = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
            for (Article dictionary : allArticles) {
                if (dictionary.text.toLowerCase(Locale.getDefault()).contains(text) || dictionary.number.toLowerCase(Locale.getDefault()).contains(text)) {
                    articles.add(dictionary);
                    query = asciiQuery;
                }
            }
        }
        notifyDataSetChanged();
    }
}
