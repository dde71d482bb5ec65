/*
 * Shows city search results in a list that is replaced each time the filter runs. The filter trims
 * the typed text and builds one selection argument from it. It queries the repository's store with
 * that argument, reads the cursor into CityInfo objects and publishes them as the new `cities`
 * list. getCount, getItem and getView all read that field, so they show whatever the last filter
 * published. Each row is a single black text line with the city's `cityCode`.
 */
package app.citypicker.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.util.codec.StringDecoder;
import static app.util.text.SpanUtils.StringAssembler;
import app.widget.location.city.citypicker.ColorIds;
import app.data.model.CityInfo;
import app.data.repo.CityRepository;
import app.data.res.ResourceHelper;

public class CityFilterAdapter extends BaseAdapter implements Filterable {

    /**
     * Used to inflate rows and to resolve the row text color.
     */
    public Context context;

    /**
     * Backs every position-based method; the caller supplies the first list and publishResults
     * swaps in each new one.
     */
    public List<CityInfo> cities;
    /**
     * Provides both the store that is queried and the reader that turns cursor rows into CityInfo
     * objects.
     */
    public CityRepository cityDao;

    public CityFilterAdapter(Context mContext,
                             List<CityInfo> cities,
                             CityRepository cityDao) {
        this.context = mContext;
        this.cities = cities;
        this.cityDao = cityDao;
    }


    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on every call, but each one writes to the same adapter fields.
        Filter filter = new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                String s = constraint.toString().trim();
                FilterResults filterResults = new FilterResults();
                List<CityInfo> result;
                // Blank input such as "  " trims to empty, so the filter returns an empty list and
                // leaves `count` at 0, which makes publishResults invalidate.
                if (s.length() == 0) {
                    filterResults.values = new ArrayList<CityInfo>();
                    return filterResults;
                }
                // Both query arguments are built from the trimmed constraint.
                StringBuilder builder = StringAssembler.newBuilder(constraint.toString().trim());
                // The same string is passed twice, as both selection arguments of the query.
                String selectionArg = StringAssembler.appendAndBuild(new byte[]{-100}, 185, builder);
                Cursor cursor = cityDao.getStore()
                        .query(StringDecoder.decode(new byte[]{}, 54), selectionArg, selectionArg);
                result = cityDao.readCities(cursor);
                // The cursor is closed once readCities has returned its list.
                cursor.close();
                // This count decides which notification publishResults sends.
                filterResults.count = result.size();
                filterResults.values = result;

                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The list is replaced even when it is empty, so zero matches clears the rows.
                cities = (List<CityInfo>) results.values;

                // A non-empty result refreshes the rows; zero matches invalidates the data set
                // instead.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so the same city can get a different id after another filter.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and colored only once; recycled rows get their holder back from
        // the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
            viewHolder.nameView = convertView
                    .findViewById(android.R.id.text1);
            viewHolder.nameView.setTextColor(ResourceHelper.getColor2(context, ColorIds.black));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CityInfo city = cities.get(position);
        viewHolder.nameView.setText(city.cityCode);
        return convertView;
    }

    /**
     * Caches the row's text view so findViewById runs only when a row is inflated.
     */
    public class ViewHolder {
        public TextView nameView;
    }

}
