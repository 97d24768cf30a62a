/*
 * Binds a list of section entries to rows that show a number and, when present, a title. Each
 * row's tappable container gets a SectionClickListener built with this adapter and the row
 * position. The row at position 0 has that container hidden. Rows whose title is null hide their
 * title area instead.
 */
package app.articles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fibogame.labor_code_of_turkmenistan.R;

import java.util.List;

public class SectionsAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Kept by reference, so changes to the caller's list appear here once a notify method is
     * called.
     */
    public List<Article> sections;

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;
        public TextView titleText;
        public RelativeLayout titleContainer;
        public RelativeLayout textContainer;

        public SectionViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.sections_title_text);
            numberText = itemView.findViewById(R.id.sections_number_text);
            titleContainer = itemView.findViewById(R.id.sections_title_container);
            textContainer = itemView.findViewById(R.id.sections_text_container);
        }
    }

    public SectionsAdapter(Context context, List<Article> sectionArticle) {
        this.context = context;
        this.sections = sectionArticle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recycler_view_sections_item, parent, false);

        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder viewHolder = (SectionViewHolder) holder;
        Article article = sections.get(position);

        // The position, not the article, decides this, so whichever entry is first in the list
        // loses its tappable container.
        if (position == 0) {
            viewHolder.textContainer.setVisibility(View.GONE);
        } else {
            viewHolder.textContainer.setVisibility(View.VISIBLE);
        }

        // Both branches set visibility because a recycled holder keeps the state of the row it
        // showed before.
        if (article.title == null) {
            viewHolder.titleContainer.setVisibility(View.GONE);
        } else {
            viewHolder.titleContainer.setVisibility(View.VISIBLE);
            viewHolder.titleText.setText(article.title);
        }
        viewHolder.numberText.setText(article.number);
        // The listener captures the position at bind time, so it reflects the list as it was when
        // this row was last bound.
        viewHolder.textContainer.setOnClickListener(new SectionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

}
