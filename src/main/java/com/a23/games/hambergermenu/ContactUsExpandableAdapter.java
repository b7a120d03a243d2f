/*
 * Shows FAQ groups and their question-and-answer children in an ExpandableListView, with keyword
 * search and at most one open answer at a time. The adapter keeps two lists: allGroups is the full
 * copy made at construction, and groups is what the list currently shows, which filterData
 * rebuilds from allGroups. A tap on a child's title or icon goes through toggleChild, which
 * updates the shared selectedGroupPosition and selectedChildPosition and calls
 * notifyDataSetChanged. getChildView then reads those two fields to show or hide each answer, and
 * posts scrollToChild for the open one. A tap on a group row expands or collapses it directly on
 * the list view.
 */
package com.a23.games.hambergermenu;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingUtil;

import com.example.games.ColorResources;
import com.example.games.LayoutResources;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.FontManager;
import com.a23.games.common.SafeClickListener;
import com.app.games.databinding.FaqChildItemBindingBase;
import com.app.games.databinding.ImageTextBinding;
import com.a23.games.hambergermenu.model.NewContactUsDataModel;
import com.a23.games.hambergermenu.model.NewContactUsExpandChildModel;
import com.a23.games.hambergermenu.model.NewContactUsExpandParentModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactUsExpandableAdapter extends BaseExpandableListAdapter {
    public final Context context;
    /**
     * Binding of the group row most recently bound; updateGroupArrow works on this field, so it
     * only targets the row just set up in getGroupView.
     */
    public ImageTextBinding groupBinding;
    /**
     * Binding of the child row most recently bound, overwritten on every getChildView call.
     */
    public FaqChildItemBindingBase childBinding;
    /**
     * Rows currently shown; every count and get method reads this list, and filterData clears and
     * refills it.
     */
    public final ArrayList<NewContactUsExpandParentModel> groups;
    /**
     * Unfiltered copy used as the source for every search and to restore the list when the query
     * is empty.
     */
    public final ArrayList<NewContactUsExpandParentModel> allGroups;
    public final ExpandableListView listView;
    /**
     * Index of the open child within the group held in selectedGroupPosition.
     */
    public int selectedChildPosition = -1;
    /**
     * Group of the open child, or -1 when none is open; it is an index into groups, so it must be
     * reset whenever groups is rebuilt.
     */
    private int selectedGroupPosition = -1;

    /**
     * Both lists are separate ArrayLists holding the same parent objects, so clearing groups
     * during a search leaves allGroups and the caller's list intact.
     */
    public ContactUsExpandableAdapter(Context context, List<NewContactUsExpandParentModel> newContactUsDataModels, ExpandableListView listView) {
        this.context = context;
        groups = new ArrayList<>();
        groups.addAll(newContactUsDataModels);
        allGroups = new ArrayList<>();
        allGroups.addAll(newContactUsDataModels);
        this.listView = listView;
    }

    /**
     * Keeps the first occurrence of each child in order, judged by contains and so by the model's
     * equals; for example [a, b, a] gives [a, b]. On an exception, such as a null input, it logs
     * and returns null.
     */
    public ArrayList<NewContactUsExpandChildModel> removeDuplicates(ArrayList<NewContactUsExpandChildModel> originalArray) {
        try {
            ArrayList<NewContactUsExpandChildModel> uniqueArray = new ArrayList<>();

            for (NewContactUsExpandChildModel t : originalArray) {
                if (!uniqueArray.contains(t)) {
                    uniqueArray.add(t);
                }
            }
            return uniqueArray;
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
        return null;
    }

    /**
     * Works within the group already held in selectedGroupPosition: tapping the open index closes
     * it, and any other index opens it, which closes the previous one because only one index is
     * stored.
     */
    public final void toggleChild(int childPosition) {
        try {
            if (childPosition == selectedChildPosition) {
                // Close the clicked child
                selectedChildPosition = -1;
            } else {
                // Open only the clicked child
                selectedChildPosition = childPosition;
            }
            // Notify the data set changed to refresh the views
            notifyDataSetChanged();
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Switching groups clears the child first, so the same index in another group opens instead of
     * closing. For example, with child 2 open in group 0, tapping child 2 in group 1 sets group 1,
     * then child -1, then child 2, and that child opens.
     */
    private void toggleChild(int groupPosition, int childPosition) {
        if (groupPosition != selectedGroupPosition) {
            selectedGroupPosition = groupPosition;
            selectedChildPosition = -1;
        }
        toggleChild(childPosition);
    }

    /**
     * Each map key is a topic and its values are spellings a user might type. A child matches when
     * the query holds one of a key's spellings and the question holds that key, so "redem" finds
     * questions containing "redeem". It also matches when the query holds neither that spelling
     * nor the key and the question contains the whole query.
     */
    public void filterData(String query) {
        try {
            Map<String, List<String>> map = new HashMap<>();
            String Redeem[] = {"Redeem","Redem"};
            String TDS[] = {"TDS"};
            String transaction[] = {"Transaction","Purchase"};
            String account_balance[] = {"Account balance","accountbalance"};
            String add_cash[] = {"Add cash","addcash"};
            String signup[] = {"Sign up","signup"};
            String login[] = {"Login"};
            String my_profile[] = {"Profile","My profile","myprofile"};
            String account[] = {"my account","myaccount","acount","account"};
            String Password[] = {"Password"};
            String username[] = {"Username"};
            String Email_id[] = {"Email id","emailid","mail"};
            String Deactivated[] = {"Deactivation","deactivated"};
            String Game[] = {"Game"};
            String Play[] = {"Play"};
            String Tourney[] = {"Tourney"};
            String Acepoints[] = {"Acepoints","ace points"};
            String Bonus[] = {"Bonus"};
            String Reward[] = {"Reward"};
            String Vip[] = {"Vip"};
            String Bank[] = {"Bank"};    String Kyc[] = {"Kyc"};
            String Pan[] = {"Pan"};    String Deduction[] = {"Deduction"};
            String Net_Winnings[] = {"Net winnings","netwinnings","wining"};    String Tournament[] = {"Tournament"};

            map.put("Redeem", Arrays.asList(Redeem));
            map.put("TDS", Arrays.asList(TDS));
            map.put("Transaction", Arrays.asList(transaction));
            map.put("Account balance", Arrays.asList(account_balance));
            map.put("Add cash", Arrays.asList(add_cash));
            map.put("Sign up", Arrays.asList(signup));
            map.put("Login", Arrays.asList(login));
            map.put("My profile", Arrays.asList(my_profile));
            map.put("Account", Arrays.asList(account));
            map.put("Password", Arrays.asList(Password));
            map.put("Username", Arrays.asList(username));
            map.put("Email id", Arrays.asList(Email_id));
            map.put("Deactivated", Arrays.asList(Deactivated));
            map.put("Game", Arrays.asList(Game));
            map.put("Play", Arrays.asList(Play));
            map.put("Tourney", Arrays.asList(Tourney));
            map.put("Acepoints", Arrays.asList(Acepoints));
            map.put("Bonus", Arrays.asList(Bonus));
            map.put("Reward", Arrays.asList(Reward));
            map.put("Vip", Arrays.asList(Vip));
            map.put("Bank", Arrays.asList(Bank));
            map.put("Kyc", Arrays.asList(Kyc));
            map.put("Pan", Arrays.asList(Pan));
            map.put("Deduction", Arrays.asList(Deduction));
            map.put("Net Winnings", Arrays.asList(Net_Winnings));
            map.put("tournament", Arrays.asList(Tournament));

            // A null query throws here and is logged before groups is cleared, so the list stays
            // as it was.
            query = query.toLowerCase();
            groups.clear();
            // Old positions point into the list being replaced, so the open child is forgotten
            // before rebuilding.
            selectedChildPosition = -1;
            selectedGroupPosition = -1;
            // An empty query puts the full list back and refreshes the list.
            if (query.isEmpty()) {
                groups.addAll(allGroups);
                notifyDataSetChanged();
            } else {
                if(allGroups!=null) {
                    // If the stored contact-us data or its FAQs are missing, no group is added and
                    // the list refreshes empty.
                    NewContactUsDataModel newContactUs = AppDataContainer.getInstance().getNewContactUsData();
                    if (newContactUs != null && newContactUs.getFaqs() != null) {
                        // Groups whose child list is null are dropped from every non-empty search.
                        for (NewContactUsExpandParentModel item : allGroups) {
                            ArrayList<NewContactUsExpandChildModel> contactUsModel = item.getList();
                            ArrayList<NewContactUsExpandChildModel> matchedContacts = new ArrayList<>();
                            if (contactUsModel != null) {
                                for (NewContactUsExpandChildModel childItem : contactUsModel) {
                                    // Every key and spelling pair is tested against each child, so
                                    // one child can be added many times; removeDuplicates
                                    // collapses those repeats later.
                                    for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                                        for (String value : entry.getValue()) {
                                            value = value.toLowerCase();
                                            // Example: the query "add cash" contains "add cash",
                                            // so questions holding the key "add cash" match; it
                                            // also contains "account"'s spelling "acount"? No, but
                                            // it does not contain "account", so that pair falls
                                            // through to the direct-text test.
                                            if (query.trim().contains(value) &&
                                                    childItem.getQuestion().toLowerCase().contains(entry.getKey().toLowerCase())) {
                                                matchedContacts.add(childItem);
                                            } else if (!query.trim().contains(value) && !query.contains(entry.getKey().toLowerCase())
                                                    && childItem.getQuestion().toLowerCase().contains(query)) {
                                                matchedContacts.add(childItem);  // Add if direct query matches the child title
                                            }
                                        }
                                    }
                                }
                                AppHelper.getInstance().logMessage("filterData:::" + matchedContacts.size() + ":::");
                                // If matches exist, keep only the matched children
                                if (matchedContacts.size() > 0) {
                                    // Filtered groups are new parent objects, so allGroups never
                                    // gets a trimmed child list.
                                    NewContactUsExpandParentModel filteredItem = new NewContactUsExpandParentModel();
                                    filteredItem.setHeader(item.getHeader());  // Keep the original title
                                    filteredItem.setList(removeDuplicates(matchedContacts));
                                    groups.add(filteredItem);
                                } else if (item.getHeader().toLowerCase().contains(query)) {
                                    // If no child items match but the group title matches, keep the group with all its children
                                    NewContactUsExpandParentModel filteredItem = new NewContactUsExpandParentModel();
                                    filteredItem.setHeader(item.getHeader());
                                    filteredItem.setList(contactUsModel);  // Keep the full list of children
                                    groups.add(filteredItem);
                                }
                            }
                        }
                    }
                    // Notify the data set changed after filtering
                    notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Calls toggleChild only for the index equal to selectedChildPosition, and toggling the open
     * index closes it. The net effect is that the open child closes when its index exists in this
     * group, whichever group it was opened in. An invalid groupPosition throws and is logged.
     */
    public void refreshChildSelection(int groupPosition) {
        try {
            if (groups.get(groupPosition).getList() != null) {
                for (int i = 0; i < groups.get(groupPosition).getList().size(); i++) {
                    if (i == selectedChildPosition) {
                        toggleChild(i);
                    }
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Assumes a non-null child list; getChildrenCount reports 0 for a null list, so the list
        // view does not ask for children there.
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        try {
            final NewContactUsExpandChildModel item = (NewContactUsExpandChildModel)getChild(groupPosition, childPosition);
            // A recycled row carries its binding in its tag, which is stored at the end of this
            // method.
            if (convertView == null) {
                childBinding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutResources.new_contact_us_expand_child_adapter, parent, false);
                convertView = childBinding.getRoot();
            } else {
                childBinding = (FaqChildItemBindingBase) convertView.getTag();
            }
            FontManager.getInstance().applyFont(context, childBinding.titleText, 1);
            FontManager.getInstance().applyFont(context, childBinding.subtitleText, 1);
            childBinding.titleText.setText(item.getQuestion());
            // Answers without ".com" get a space after every period, for example "Done.Tap"
            // becomes "Done. Tap". Answers with ".com" are left as they are, so a web address
            // keeps its dots.
            if (!item.getAnswer().contains(".com")) {
                childBinding.subtitleText.setText(item.getAnswer().replaceAll("\\.", ". "));
            } else {
                childBinding.subtitleText.setText(item.getAnswer());
            }
            childBinding.subtitleText.setLinkTextColor(context.getResources().getColor(ColorResources.pf_footer_login_txt_bg));
            // Runs after the text and link color are set, because it reads the displayed text back
            // from the view.
            AppHelper.getInstance().applyLinks(context, childBinding.subtitleText.getText().toString(), childBinding.subtitleText, "");

            childBinding.titleText.setTag(childPosition);
            // The title and icon both toggle the same child using the positions captured here, not
            // the view tags.
            childBinding.titleText.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) {
                    toggleChild(groupPosition, childPosition);
                }
            });

            childBinding.icon.setTag(childPosition);
            childBinding.icon.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) {
                    toggleChild(groupPosition, childPosition);
                }
            });

            // Toggle visibility and scroll if the current child is selected
            if (childPosition == selectedChildPosition && groupPosition == selectedGroupPosition) {
                childBinding.subtitleText.setVisibility(View.VISIBLE);
                childBinding.icon.setRotation(180);  // Rotate the arrow
                // Scroll to reveal the child description
                listView.post(this::scrollToChild);
            } else {
                childBinding.subtitleText.setVisibility(View.GONE);
                childBinding.icon.setRotation(0);  // Reset the arrow rotation
            }
            convertView.setTag(childBinding);
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
        return convertView;
    }

    /**
     * Finds the row of the open child in the list and brings its description on screen.
     */
    public final void scrollToChild() {
        try {
            // Row of the open child
            int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForChild(selectedGroupPosition, selectedChildPosition));
            View row = listView.getChildAt(flatPosition - listView.getFirstVisiblePosition());
            FaqChildItemBindingBase openBinding = (FaqChildItemBindingBase) row.getTag();

            // Ask the ListView to bring the description view on screen
            openBinding.subtitleText.requestRectangleOnScreen(new Rect(0, 0, openBinding.subtitleText.getWidth(), openBinding.subtitleText.getHeight()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null child list counts as having no children rather than throwing.
        if (groups.get(groupPosition).getList() != null) {
            return groups.get(groupPosition).getList().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        if (groups != null) {
            return groups.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        try {
            final NewContactUsExpandParentModel group = (NewContactUsExpandParentModel)getGroup(groupPosition);
            if (convertView == null) {
                groupBinding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutResources.new_contact_us_expand_parent_adapter, parent, false);
                convertView = groupBinding.getRoot();
            } else {
                groupBinding = (ImageTextBinding) convertView.getTag();
            }

            // The expand arrow is shown only for groups that have a child list.
            if (groups.get(groupPosition).getList() != null) {
                groupBinding.icon.setVisibility(View.VISIBLE);
            } else {
                groupBinding.icon.setVisibility(View.GONE);
            }
            FontManager.getInstance().applyFont(context, groupBinding.title, 2);
            groupBinding.title.setText(group.getHeader());

            // The listener is replaced on every bind, so it always carries this row's current
            // position.
            convertView.setOnClickListener(v -> {
                toggleGroup(groupPosition, v);
            });
            // Must follow the groupBinding assignment above, since updateGroupArrow changes
            // whatever binding that field holds.
            updateGroupArrow(isExpanded);
            convertView.setTag(groupBinding);

        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
        return convertView;
    }

    /**
     * Expanding also makes the group the list's selection, which brings its row into view.
     */
    public final void toggleGroup(int groupPosition, View v) {
        if (listView.isGroupExpanded(groupPosition)) {
            listView.collapseGroup(groupPosition);
        } else {
            listView.expandGroup(groupPosition);
            listView.setSelectedGroup(groupPosition);
        }
    }

    /**
     * Expanded rows get the arrow turned 180 degrees and font style 3. Collapsed rows get 360
     * degrees, which looks the same as 0, and style 2.
     */
    public final void updateGroupArrow(boolean isExpanded) {
        try {
            if (isExpanded) {
                groupBinding.icon.setRotation(180);
                FontManager.getInstance().applyFont(context, groupBinding.title, 3);
            } else {
                groupBinding.icon.setRotation(0 + 360);
                FontManager.getInstance().applyFont(context, groupBinding.title, 2);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are reported as not selectable, so taps on them are handled only by the title
        // and icon listeners.
        return false;
    }
}
