/*
 * A spinner adapter whose items field is an untyped list, read in one of two ways fixed by kind.
 * Kind 0 treats it as an ArrayList of member summaries and shows each name with an avatar. Any
 * other kind treats it as a List whose entries may be divisions, subdivisions or months, and shows
 * their title with the avatar hidden. The caller must pass a list that matches the kind, because
 * every access casts items and a mismatch throws ClassCastException.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralratec.messmanager.app.Helper.defines.MyDefine;
import com.ralratec.messmanager.app.R;
import com.ralratec.messmanager.app.data.models.Division;
import com.ralratec.messmanager.app.data.models.MyMemSummery;
import com.ralratec.messmanager.app.data.models.MyMonth;
import com.ralratec.messmanager.app.data.models.SubDivision;

import java.util.ArrayList;
import java.util.List;

public final class GenericSpinnerAdapter extends BaseAdapter {

    public Context context;
    /**
     * Kept as Object so one class can serve both list types; getCount, getItem and getView all
     * cast it according to kind.
     */
    public Object items;
    public final int kind;

    /**
     * Both branches return the position itself, so an item's id is simply its row index.
     */
    @Override
    public long getItemId(int position) {
        switch (this.kind) {
            default: {
                return position;
            }
            case 0: {
                return position;
            }
        }
    }

    public GenericSpinnerAdapter(Context context, Object items, int kind) {
        this.kind = kind;
        this.context = context;
        this.items = items;
    }


    @Override
    public int getCount() {
        switch (this.kind) {
            default: {
                return ((List) this.items).size();
            }
            case 0: {
                return ((ArrayList) this.items).size();
            }
        }
    }

    @Override
    public Object getItem(int i) {
        switch (this.kind) {
            default: {
                return ((List) this.items).get(i);
            }
            case 0: {
                return ((ArrayList) this.items).get(i);
            }
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        switch (this.kind) {
            default: {
                // A new row is inflated on every call, and the view passed in is not reused.
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.layout_spinner_list, viewGroup, false);
                ImageView propic = view.findViewById(R.id.propic);
                propic.setVisibility(View.GONE);
                TextView nametextView = view.findViewById(R.id.usernameid);
                // An entry of any other type leaves the name text as inflated, without an error.
                if (((List) items).get(position) instanceof Division) {
                    nametextView.setText(((Division) ((List) items).get(position)).getTitle());
                } else if (((List) items).get(position) instanceof SubDivision) {
                    nametextView.setText(((SubDivision) ((List) items).get(position)).getTitle());
                } else if (((List) items).get(position) instanceof MyMonth) {
                    nametextView.setText(((MyMonth) ((List) items).get(position)).getMonth_title());
                }
                break;
            }
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.layout_spinner_list, viewGroup, false);

                // The avatar stays visible for members; an image is loaded into it only when the
                // display-pic value differs from the not-set marker.
                ImageView propic = view.findViewById(R.id.propic);

                TextView nametextView = view.findViewById(R.id.usernameid);
                nametextView.setText(((MyMemSummery) ((ArrayList) items).get(position)).getMem_name());

                if (!((MyMemSummery) ((ArrayList) items).get(position)).getMem_display_pic().equals(MyDefine.getNOT_SET_STRING())) {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context.getApplicationContext())
                            .load(((MyMemSummery) ((ArrayList) items).get(position)).getMem_display_pic())
                            .placeholder(R.drawable.icon_avatar_2))
                            .error(R.drawable.icon_avatar_2))
                            .circleCrop())
                            .into(propic);
                }
                break;
            }
        }
        return view;
    }


}
