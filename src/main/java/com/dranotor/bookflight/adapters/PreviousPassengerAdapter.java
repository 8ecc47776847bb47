/*
 * Lists the user's saved passengers and supports three actions: picking one (sent as Gson JSON
 * through PersonPicked), opening an edit popup, and searching by name. The single viewType field
 * drives everything. Every row shares that type, getItemCount returns 1 for the two placeholder
 * layouts, and only NORMAL_PERSON_LAYOUT rows get their views filled. persons holds the full set
 * and filteredPersons holds what is shown. addPersons fills both, PersonFilter narrows
 * filteredPersons, and removeSelectedPax deletes the person whose edit icon was tapped last.
 */
package com.dranotor.bookflight.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.passengers.SinglePerson;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PreviousPassengerAdapter extends RecyclerView.Adapter<PreviousPassengerAdapter.PrevPassenegerViewHolder> implements Filterable {

    private final String TAG = PreviousPassengerAdapter.class.getSimpleName();

    /**
     * Always replaced by a new list and never changed in place. PersonFilter's performFiltering
     * runs on a worker thread, so it iterates a list that nothing modifies under it, and volatile
     * makes each new reference visible to that thread.
     */
    private volatile List<SinglePerson> persons = new ArrayList<>();
    /**
     * Backs the visible rows and is cleared and refilled in place, never reassigned. Positions
     * used by clickListener and the edit listener index into it.
     */
    private List<SinglePerson> filteredPersons = new ArrayList<>();

    private PersonFilter personFilter;

    private PersonPicked listener = null;

    private final int ZERO_ITEM_IN_DATA_SET = 0;
    private final int DATA_SET_IS_EMPTY = 1;

    private final int NO_PERSON_FILTERED_LAYOUT = 1;
    private final int NORMAL_PERSON_LAYOUT = 2;
    private final int NO_PERSON_LAYOUT = 3;


    private OnEditPreviousPaxListener onEditPreviousPaxListener;

    /**
     * Set by the edit click and used by removeSelectedPax, so a removal targets the last person
     * whose edit icon was tapped.
     */
    private String selectedPaxToDeletePhoneBookId;
    private String paxNameToDelete;
    private int selectedPaxAdapterPositionToDelete;

    /**
     * Starts at 3, NO_PERSON_LAYOUT, so before addPersons the list shows a single empty-state row.
     */
    int viewType = 3;

    public PreviousPassengerAdapter() {
    }

    @Override
    public PrevPassenegerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;

        switch (viewType) {
            case NO_PERSON_FILTERED_LAYOUT:
                LayoutInflater layoutInflater1 = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = layoutInflater1.inflate(R.layout.no_filtered_person_row, parent, false);
                break;

            case NORMAL_PERSON_LAYOUT:
                LayoutInflater layoutInflater2 = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = layoutInflater2.inflate(R.layout.single_person_row, parent, false);
                break;

            case NO_PERSON_LAYOUT:
                LayoutInflater layoutInflater3 = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = layoutInflater3.inflate(R.layout.no_person_row, parent, false);
                break;
        }

        // viewType is only ever set to one of the three constants, so one of the cases always
        // inflates a view.
        return new PrevPassenegerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PrevPassenegerViewHolder holder, int position) {
        if (!hasDataSetValidData())
            return;

        SinglePerson person = filteredPersons.get(position);

        // clickListener reads the clicked row's current position from the holder in this tag.
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(clickListener);

        // Prefers the Persian first name, joined with the Persian last name when present, then
        // falls back to the English names the same way. It shows "---" when neither first name is
        // set, and empty strings count as missing.
        if (person.getPersianName() != null && !person.getPersianName().equals("")) {
            if (person.getPersianLastName() != null && !person.getPersianLastName().equals("")) {
                holder.name.setText(person.getPersianName() + "  " + person.getPersianLastName());
            } else {
                holder.name.setText(person.getPersianName());
            }
        } else {
            if (person.getEnglishName() != null && !person.getEnglishName().equals("")) {
                if (person.getEnglishLastName() != null && !person.getEnglishLastName().equals("")) {
                    holder.name.setText(person.getEnglishName() + " " + person.getEnglishLastName());
                } else {
                    holder.name.setText(person.getEnglishName());
                }
            } else {
                holder.name.setText("---");
            }
        }

        Picasso.with(holder.name.getContext()).load(getIcon(person.getTitleId(), person.getPassengerTypeId())).placeholder(R.mipmap.ic_launcher).into(holder.icon);
    }

    private boolean hasDataSetValidData() {
        return viewType == NORMAL_PERSON_LAYOUT && hasDataSetAtLeastOneItem();
    }

    private boolean hasDataSetAtLeastOneItem() {
        return filteredPersons.size() > ZERO_ITEM_IN_DATA_SET;
    }

    public class PrevPassenegerViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        ImageView icon;
        ImageView edit;

        public PrevPassenegerViewHolder(View itemView) {
            super(itemView);
            // Reads the adapter's current viewType field, not the viewType argument of
            // onCreateViewHolder. Since every row shares that type, only normal rows look up their
            // views and attach the edit listener.
            if (viewType == NORMAL_PERSON_LAYOUT) {
                this.name = (TextView) itemView.findViewById(R.id.personName);
                name.setTypeface(Utils.getFont(itemView.getContext()));
                this.icon = (ImageView) itemView.findViewById(R.id.ageIcon);
                this.edit = (ImageView) itemView.findViewById(R.id.imgEdit);

                edit.setOnClickListener(new OnEditPaxClickListener());
            }
        }

        private class OnEditPaxClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                if (onEditPreviousPaxListener != null) {
                    // getAdapterPosition is read at click time so it matches the row after earlier
                    // removals. The id and position stored here are what removeSelectedPax uses
                    // later.
                    SinglePerson person = filteredPersons.get(getAdapterPosition());
                    selectedPaxToDeletePhoneBookId = person.getPhoneBookId();
                    selectedPaxAdapterPositionToDelete = getAdapterPosition();

                    onEditPreviousPaxListener.onShowPopUp(filteredPersons.get(getAdapterPosition()), v);
                }
            }
        }
    }

    public void setOnEditPreviousPaxListener(OnEditPreviousPaxListener onEditPreviousPaxListener) {
        this.onEditPreviousPaxListener = onEditPreviousPaxListener;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        switch (viewType) {
            case NO_PERSON_LAYOUT:
            case NO_PERSON_FILTERED_LAYOUT:
                return 1;

            case NORMAL_PERSON_LAYOUT:
                return filteredPersons.size();
        }
        return filteredPersons.size();
    }

    public void setListener(PersonPicked listener) {
        this.listener = listener;
    }

    /**
     * Callers pass the whole list each time, so both `persons` and `filteredPersons` are replaced.
     */
    public void addPersons(List<SinglePerson> p) {
        // This switches to the normal layout even for an empty p, and in that case getItemCount is
        // 0, so no row is shown, not even a placeholder.
        viewType = NORMAL_PERSON_LAYOUT;
        persons = new ArrayList<>(p);

        filteredPersons.clear();
        filteredPersons.addAll(p);

        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        if (personFilter == null) {
            personFilter = new PersonFilter();
        }
        return personFilter;
    }

    public interface PersonPicked {
        void onPersonPicked(String jsonP);
    }

    /**
     * Must run after the edit listener has set the selected id and position. Example: persons has
     * 3 entries and a search shows 1 of them, which is then removed. persons keeps 2,
     * filteredPersons becomes empty, so it is refilled with those 2 and the whole list redraws.
     * Had the search shown 2, only the stored position would be removed with an animation.
     */
    public void removeSelectedPax() {

        removeSelectedPaxFromTotalListOfPerson();
        removeSelectedPaxFromFilteredPersons();

        if (persons.size() == 0) {
            viewType = NO_PERSON_LAYOUT;
            notifyDataSetChanged();
        } else if (filteredPersons.size() == 0) {
            filteredPersons.clear();
            filteredPersons.addAll(persons);

            notifyDataSetChanged();
        } else {
            notifyItemRemoved(selectedPaxAdapterPositionToDelete);
        }
    }

    private void removeSelectedPaxFromFilteredPersons() {
        Iterator<SinglePerson> iterator = filteredPersons.iterator();
        while (iterator.hasNext()) {
            SinglePerson next = iterator.next();
            // Every shown person needs a non-null phone book id, because equals is called on it.
            // Every matching entry is dropped here, whereas only the first match is removed from
            // persons.
            if (next.getPhoneBookId().equals(selectedPaxToDeletePhoneBookId)) {
                iterator.remove();
            }
        }
    }

    /**
     * Works on a copy and publishes it only when a match is found, so persons is never mutated in
     * place and stays the same list when the id is absent.
     */
    private void removeSelectedPaxFromTotalListOfPerson() {
        List<SinglePerson> remaining = new ArrayList<>(persons);
        Iterator<SinglePerson> iterator = remaining.iterator();
        while (iterator.hasNext()) {
            SinglePerson next = iterator.next();
            if (next.getPhoneBookId().equals(selectedPaxToDeletePhoneBookId)) {
                iterator.remove();
                persons = remaining;
                return;
            }
        }
    }


    private View.OnClickListener clickListener =
            v -> {
                // The tag set in onBindViewHolder gives back the holder. NO_POSITION, which
                // appears while a row is being removed, is ignored.
                int i = ((PrevPassenegerViewHolder) v.getTag()).getAdapterPosition();
                if (listener != null && i != RecyclerView.NO_POSITION) {
                    listener.onPersonPicked(new Gson().toJson(filteredPersons.get(i)));
                }
            };

    private class PersonFilter extends Filter {
        private String constraint = "";

        private List<SinglePerson> personListFilter = new ArrayList<>();

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            FilterResults filterResults = new FilterResults();

            // Kept in a field because the four name checks read it rather than taking it as an
            // argument.
            constraint = charSequence.toString();

            // An empty search returns the full persons list, so clearing the search text brings
            // back every row.
            if (isConstraintValid(charSequence.toString())) {
                personListFilter = new ArrayList<>();

                for (SinglePerson singlePerson : persons) {
                    // A person matches when any of the four names contains the search text,
                    // case-sensitively, and null names never match. Example: searching "ar" keeps
                    // a person whose English first name contains "ar" even if no Persian name
                    // does.
                    boolean isLastNameValid = isLastPersianNameValid(singlePerson.getPersianLastName()) ||
                            isLastEnglishNameValid(singlePerson.getEnglishLastName()) ||
                            isFirstEnglishNameValid(singlePerson.getEnglishName()) ||
                            isFirstPersianNameValid(singlePerson.getPersianName());

                    if (isLastNameValid) {
                        personListFilter.add(singlePerson);
                    }
                }
                filterResults.values = personListFilter;
                filterResults.count = personListFilter.size();
            } else {
                filterResults.values = persons;
                filterResults.count = persons.size();
            }
            return filterResults;
        }

        private boolean isFirstPersianNameValid(String persianName) {
            return persianName != null && persianName.contains(constraint);
        }

        private boolean isLastPersianNameValid(String persianName) {
            return persianName != null && persianName.contains(constraint);
        }

        private boolean isFirstEnglishNameValid(String persianName) {
            return persianName != null && persianName.contains(constraint);
        }

        private boolean isLastEnglishNameValid(String persianName) {
            return persianName != null && persianName.contains(constraint);
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // With no matches, filteredPersons keeps its previous contents but is not shown,
            // because the no-result layout reports one row. The next non-empty result replaces
            // those contents.
            if (filterResults.count > 0) {
                viewType = NORMAL_PERSON_LAYOUT;

                filteredPersons.clear();
                filteredPersons.addAll((List<SinglePerson>) filterResults.values);
            } else {
                viewType = NO_PERSON_FILTERED_LAYOUT;
            }

            notifyDataSetChanged();
        }

        private boolean isConstraintValid(String constraint) {
            return constraint != null && !TextUtils.isEmpty(constraint);
        }
    }

    public interface OnEditPreviousPaxListener {
        void onShowPopUp(SinglePerson person, View editImg);
    }

    /**
     * Combines the two ids into one number. Title 1 with type 1 gives (1 + 3) * 1 = 4, and title 2
     * with type 2 gives 5 * 2 = 10. Type 3 gives 12 or 15 for titles 1 or 2, and both map to the
     * infant icon. Any other combination returns -1.
     */
    private int getIcon(int title, int type) {
        int total = (title + 3) * type;

        switch (total) {
            case 4:
                return R.drawable.ic_adl_mr;
            case 5:
                return R.drawable.ic_adl_mrs;
            case 8:
                return R.drawable.ic_chd_mr;
            case 10:
                return R.drawable.ic_chd_mrs;
            case 15:
            case 12:
                return R.drawable.ic_infant;
        }

        return -1;
    }
}
