/*
 * Shows a debug list of every Domain known to a DomainManager. In each row the user can type or
 * pick a replacement address and confirm it. The adapter is filled from DomainManager.getDomains
 * and then handed to the chained calls along with the title and close-button string resources.
 * Confirming a row calls DomainManager.updateDomain, which saves the value under that row's
 * preference key and copies it onto the matching Domain objects. DomainManager.mapUrl, and through
 * it DomainInterceptor, then uses that value for later requests while debug mode is on.
 */
package com.sankuai.erp.platform.component.dev;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sankuai.erp.rms.waiter.pad.R;

public class DomainDialog {

    @UiThread
    public static void show(Context context, DomainManager domainManager) {
        // ArrayAdapter.addAll copies the current entries into the adapter's own list, so a Domain
        // added to the manager after this call does not appear in the open list.
        final DomainAdapter domainAdapter = new DomainAdapter(context, domainManager);
        domainAdapter.addAll(domainManager.getDomains());
        new android.support.v7.app.b.a(context)
                .a(R.string.platform_domain_title)
                .b(R.string.platform_domain_close, null)
                .a(domainAdapter, null).c();
    }

    /**
     * Each row comes from getView, which inflates platform_debug_domain_item itself rather than
     * relying on the layout passed to super.
     */
    private static class DomainAdapter extends ArrayAdapter<Domain> {

        private final DomainManager domainManager;

        DomainAdapter(Context context, DomainManager domainManager) {
            super(context, R.layout.platform_debug_domain);
            this.domainManager = domainManager;
        }

        @NonNull
        @Override
        public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
            View view;
            final DomainViewHolder holder;
            // A new row stores its holder in the view tag so the three child lookups happen once
            // per view. A recycled row takes its holder back from the tag.
            if (convertView == null) {
                view = View.inflate(parent.getContext(), R.layout.platform_debug_domain_item, null);
                holder = new DomainViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (DomainViewHolder) view.getTag();
            }
            // A recycled view still carries the previous row's listeners and enabled state. The
            // enable calls below undo a confirm that was done on whichever Domain this view showed
            // before.
            if (position < getCount()) {
                final Domain domain = getItem(position);
                if (domain != null) {
                    holder.nameView.setText(domain.getDomainName());
                    // The current value is shown only as a hint and the text stays empty, so
                    // anything typed or picked from the mapping list is the new value.
                    holder.mappingView.setHint(domain.getDefaultValue());
                    holder.mappingView.setEnabled(true);
                    holder.confirmButton.setEnabled(true);
                    final ArrayAdapter<String> adapter = new ArrayAdapter<>(parent.getContext(),
                            android.R.layout.simple_spinner_item, domain.getMappingList());
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    holder.mappingView.setAdapter(adapter);
                    // Opens the suggestion list on any touch, even with empty text, which
                    // AutoCompleteTextView would otherwise do only after typed characters.
                    // Returning false lets normal touch handling such as focus and cursor
                    // placement go on.
                    holder.mappingView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            holder.mappingView.showDropDown();
                            return false;
                        }
                    });
                    // The listener captures this row's domain and holder. It is replaced each time
                    // the view is bound, so it always acts on the Domain currently shown.
                    holder.confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String newDomain = holder.mappingView.getText().toString();
                            // Empty input is ignored. With a value, the hint shows the new address
                            // and the value is saved through updateDomain under the Domain's
                            // preference key. The field and button are then disabled, so the row
                            // cannot be confirmed again until it is bound anew.
                            if (!TextUtils.isEmpty(newDomain)) {
                                holder.mappingView.setHint(newDomain);
                                domainManager.updateDomain(domain.getSpKey(), newDomain);
                                holder.mappingView.setText(null);
                                holder.mappingView.setEnabled(false);
                                holder.confirmButton.setEnabled(false);
                            }
                        }
                    });
                }
            }
            return view;
        }
    }

    private static class DomainViewHolder {

        TextView nameView;

        AutoCompleteTextView mappingView;

        Button confirmButton;

        public DomainViewHolder(View view) {
            nameView = ButterKnife.findById(view, R.id.domain_name);
            mappingView = ButterKnife.findById(view, R.id.domain_mapping_auto_text);
            confirmButton = ButterKnife.findById(view, R.id.domain_change_confirm);
        }
    }
}
