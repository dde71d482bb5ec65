/*
 * Keeps a hot-word row's text in step with its query. Setting a query rebinds at once and writes
 * the query's text, or null when the query is null.
 */
package app.main.board.ui.databinding;

import android.view.View;
import android.widget.TextView;

import app.databinding.PlainBinding;
import app.search.SearchQuery;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of a hot-word row (dazibao__item_search_keys): its text shows the bound {@link SearchQuery}. */
public class SearchKeysBinding extends PlainBinding {

    public final TextView queryText;
    private SearchQuery query;

    public SearchKeysBinding(View root) {
        super(root);
        queryText = root.findViewById(R.id.search_keys_query);
    }

    public SearchQuery getQuery() {
        return query;
    }

    public void setQuery(SearchQuery query) {
        this.query = query;
        // Called directly, so the text is already updated when setQuery returns.
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        queryText.setText(query == null ? null : query.getQuery());
    }
}
