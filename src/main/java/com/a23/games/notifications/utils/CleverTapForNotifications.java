/*
 * Turns the CleverTap inbox, reached through CTUtil.INSTANCE, into NotificationDataModal objects,
 * and also counts and deletes messages, using one lazily created shared instance.
 * loadNotifications fetches inbox messages, passes them to convertCTMessages and stores the result
 * in AppDataContainer. countNotifications applies the same template, content-count and tag test
 * without building modals. The three template-name constants are compared case-insensitively, so
 * carousel and message-icon messages are excluded everywhere. Every public method catches
 * exceptions and prints them, returning empty, partial, null or unchanged results instead of
 * throwing.
 */
package com.a23.games.notifications.utils;

import com.a23.clevertap.util.CTUtil;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.notifications.utils.modal.NotificationDataModal;
import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.clevertap.android.sdk.inbox.CTInboxMessageContent;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Singleton class .For showing all notifications at global level
 */
public class CleverTapForNotifications
{
    /**
     * Instance class object
     */
    public static CleverTapForNotifications instance = null;

    /**Reference to AppDataContainer*/
    public AppDataContainer config;

    /**Configured template for simple CT notifications**/
    public final String simpleTemplate="simple";

    /**Configured template for message icons CT notifications**/
    public final String messageIconTemplate="message-icon";

    /**Configured template for carousel CT notifications**/
    public final String carouselTemplate="carousel";

    /**Configured template for carousel image CT notifications**/
    public final String carouselImageTemplate="carousel-image";

    /**
     * The AppDataContainer instance is read once here and reused by loadNotifications, while the
     * other methods call AppDataContainer.getInstance() again on each use.
     */
    public CleverTapForNotifications()
    {
        config= AppDataContainer.getInstance();
    }

    public static CleverTapForNotifications getInstance()
    {
        // The unlocked null check skips locking once the instance exists, and the second check
        // inside the class lock keeps two racing first callers from both constructing one.
        if (instance == null)
        {
            synchronized (CleverTapForNotifications.class)
            {
                instance = (instance == null) ? new CleverTapForNotifications() : instance;
            }
        }
        return instance;
    }

    /**
     * Used to get the {@link NotificationDataModal} from {@link CTInboxMessage}
     * @param ctInboxMessages Inbox messages fetched from the CT
     * @return Modal arraylist
     */
    public ArrayList<NotificationDataModal> convertCTMessages(ArrayList<CTInboxMessage> ctInboxMessages)
    {
        ArrayList<NotificationDataModal> notificationDataModalList = new ArrayList<>();
        // Keeps messages whose templateName is not carousel, carousel-image or message-icon
        // (case-insensitive), that have at most one content entry, and that carry the configured
        // notificationTag. A message that throws during conversion is skipped; an exception
        // outside the loop, such as a null list, returns what was collected so far.
        try
        {
            for(CTInboxMessage inboxMessage:ctInboxMessages)
            {
                try
                {
                // getType() is dereferenced here, so a message with no type throws and is skipped
                // by the inner catch before any filtering happens.
                AppHelper.getInstance().logMessage("checkfor CTInboxMessage in convertCTMessages"+inboxMessage+ "..."+inboxMessage.getType().toString());

                List<String> listMessageTags=inboxMessage.getTags();

                String templateName=inboxMessage.getType().toString();
                if(!templateName.equalsIgnoreCase(carouselImageTemplate) &&
                        !templateName.equalsIgnoreCase(carouselTemplate) &&
                        !templateName.equalsIgnoreCase(messageIconTemplate))
                {
                    ArrayList<CTInboxMessageContent> messageContentList= inboxMessage.getInboxMessageContents();

                    // With an empty content list the inner loop does not run, so the modal keeps
                    // only default values but can still be added if its tags match.
                    if(messageContentList.size()>1)
                    {
                        continue;
                    }

                    NotificationDataModal notificationDataModal=new NotificationDataModal();
                    // For the single content entry, some fields come from the content (title,
                    // media, message, links) and the rest from the enclosing message (id, read
                    // flag, date).
                    for (CTInboxMessageContent inboxMessageContent :messageContentList)
                    {
                        notificationDataModal.setTitle(inboxMessageContent.getTitle());
                        notificationDataModal.setImageUrl(inboxMessageContent.getMedia());
                        notificationDataModal.setMessageId(inboxMessage.getMessageId());
                        notificationDataModal.setMessage(inboxMessageContent.getMessage());
                        notificationDataModal.setReadStatus(inboxMessage.isRead());
                        AppHelper.getInstance().logMessage("content for notifications::"+inboxMessageContent);
                        // getDate() is treated as seconds since the epoch and scaled to
                        // milliseconds, so a value of 90 becomes 90000; SimpleDateFormat then
                        // renders it in the device's default time zone.
                        long utcTimeMillis = inboxMessage.getDate()*1000L;
                        Date utcDate = new Date(utcTimeMillis);
                        DateFormat indianFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");
                        notificationDataModal.setCreationDate(indianFormat.format(utcDate));

                        // Deep-link data is read only when exactly one link exists, so zero or
                        // several links leave deepLinkData unset.
                        if(inboxMessageContent.getLinks()!= null && inboxMessageContent.getLinks().length()==1)
                        {
                            JSONObject deepLinkObj=inboxMessageContent.getLinks().getJSONObject(0);
                            AppHelper.getInstance().logMessage("notifications deeplinkdata::"+deepLinkObj);
                            if(deepLinkObj.has("kv"))
                            {
                                Object obj= deepLinkObj.get("kv");
                                String json = obj.toString();
                                // The "kv" object is turned back into JSON text and parsed by Gson
                                // into a map, which the modal stores as its deep-link key-value
                                // pairs.
                                HashMap<String, String> map = new Gson().fromJson(json, HashMap.class);
                                AppHelper.getInstance().logDebug("clevertapfornotifications","deeplink data::"+map.size()+"..."+map.entrySet()+"..."+map.keySet()+"..."+map.values());
                                notificationDataModal.setDeepLinkData(map);

                            }
                        }
                    }

                    // When no notificationTag is configured, nothing is added for any message, so
                    // the result is empty.
                    if(AppDataContainer.getInstance().getSettings().notificationTag!=null && listMessageTags!=null)
                    {

                        // The same modal object is added once for each tag that equals the
                        // configured tag, so a message listing that tag twice appears twice in the
                        // result.
                        for(int j=0;j<listMessageTags.size();j++)
                        {
                            AppHelper.getInstance().logMessage("checkfor notification message tags for list:"+listMessageTags.get(j));
                            if(AppDataContainer.getInstance().getSettings().notificationTag.equalsIgnoreCase(listMessageTags.get(j)))
                            {
                                notificationDataModalList.add(notificationDataModal);
                            }
                        }
                    }
                }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return notificationDataModalList;
    }

    /**
     * Reads the "Identity" value from CleverTap
     */
    public String getIdentity()
    {
        try
        {
            // The stored value is cast to String, and a non-string value throws
            // ClassCastException, which the catch turns into a null result.
            CTUtil ctUtil= CTUtil.INSTANCE;
            return (String) ctUtil.getValue("Identity");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Counts the inbox messages tagged with the configured notification tag
     */
    public int countNotifications()
    {
        int totalMessage = 0;
        try
        {
            // Reads getAllInboxMessages, not the getInboxMessages list that loadNotifications
            // converts; otherwise the filter matches convertCTMessages.
            CTUtil ctUtil= CTUtil.INSTANCE;
            ArrayList<CTInboxMessage> ctInboxMessages=ctUtil.getAllInboxMessages();
            for(CTInboxMessage inboxMessage: ctInboxMessages)
            {
                String templateName=inboxMessage.getType().toString();
                List<String> listMessageTags=inboxMessage.getTags();
                if (!templateName.equalsIgnoreCase(carouselImageTemplate) &&
                        !templateName.equalsIgnoreCase(carouselTemplate) &&
                        !templateName.equalsIgnoreCase(messageIconTemplate))
                {
                    if(AppDataContainer.getInstance().getSettings().notificationTag!=null && inboxMessage.getInboxMessageContents().size()<=1 && listMessageTags!=null)
                    {
                        // As in convertCTMessages, a message is counted once per matching tag.
                        for(int j=0;j<listMessageTags.size();j++)
                        {
                            AppHelper.getInstance().logMessage("checkfor notification message tags for count:"+listMessageTags.get(j));
                            if(AppDataContainer.getInstance().getSettings().notificationTag.equalsIgnoreCase(listMessageTags.get(j)))
                            {
                                totalMessage++;
                            }
                        }
                    }
                }
            }
            return totalMessage;
        }
        catch (Exception e)
        {
            // An exception partway through the loop returns the count gathered so far rather than
            // zero.
            e.printStackTrace();
            return totalMessage;
        }

    }

    /**
     * Initializes the CleverTap inbox
     */
    public void clearInbox() {
        try
        {
            // Only initializeInbox is called here, so this method deletes no messages itself.
            CTUtil ctUtil= CTUtil.INSTANCE; ctUtil.initializeInbox();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Delete all notifications from notificationList calls the delete method from ct
     */
    public void deleteAllNotifications() {
        try
        {
            CTUtil ctUtil= CTUtil.INSTANCE;
            ArrayList<CTInboxMessage> ctInboxMessages=ctUtil.getInboxMessages();
            for(CTInboxMessage inboxMessage: ctInboxMessages)
            {
                AppHelper.getInstance().logMessage("checkfor CTInboxMessage in notificationDeleteAll"+inboxMessage+ "..."+inboxMessage.getType().toString());
                String templateName=inboxMessage.getType().toString();
                // Unlike conversion and counting, deletion checks only the template and not the
                // tags or content count, so untagged and multi-content messages are deleted too.
                if(!templateName.equalsIgnoreCase(carouselImageTemplate) &&
                                !templateName.equalsIgnoreCase(carouselTemplate) && !templateName.equalsIgnoreCase(messageIconTemplate))
                {
                    ctUtil.notificationDelete(inboxMessage.getMessageId());
                    // The cached item list is cleared after each qualifying delete, and when no
                    // message qualifies the cache is left as it was.
                    if (AppDataContainer.getInstance().getNotificationCache() != null && AppDataContainer.getInstance().getNotificationCache().items != null) {
                        AppDataContainer.getInstance().getNotificationCache().items.clear();
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Load the notification modal as global list
     */
    public void loadNotifications()
    {
        try
        {
            CTUtil ctUtil= CTUtil.INSTANCE;
            ArrayList<CTInboxMessage> inboxMessages=ctUtil.getInboxMessages();
            // convertCTMessages never returns null, so on success the stored list is at worst
            // empty; if fetching throws, the list already in config is kept.
            ArrayList<NotificationDataModal> notificationDataModalList= convertCTMessages(inboxMessages);

            config.setNotificationList(notificationDataModalList);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


}
