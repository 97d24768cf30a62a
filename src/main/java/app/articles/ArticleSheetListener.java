package app.articles;

import android.content.Context;
import android.view.View;

import c.m.b.a;
import c.m.b.c0;

import com.fibogame.labor_code_of_turkmenistan.MainActivity;

public class ArticleSheetListener implements View.OnClickListener {

    public final ArticlesAdapter adapter;
    public final Article article;

    public ArticleSheetListener(ArticlesAdapter adapter, Article article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        ShareDialogFragment sheet = new ShareDialogFragment();
        Context context = adapter.context;
        sheet.context = context;
        sheet.article = article;
        c0 fragmentManager = ((MainActivity) context).o();
        // Mark the sheet as shown and commit a transaction adding it
        sheet.j0 = false;
        sheet.k0 = true;
        a transaction = new a(fragmentManager);
        transaction.c(0, sheet, "ModalBottomSheet", 1);
        transaction.f(false);
    }
}
