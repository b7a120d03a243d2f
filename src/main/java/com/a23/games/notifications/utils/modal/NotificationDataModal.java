package com.a23.games.notifications.utils.modal;

import java.util.HashMap;

/**
 * Holds the datamodal for maintaining details of each notification
 */
public class NotificationDataModal
{
    /**Holds title of notification*/
    public String title;

    /**Holds image url if any for notifications*/
    public String imageUrl;

    /**Holds message id is uniquely identifies*/
    public String messageId;

    /**Holds message of notifications*/
    public String message;

    /**Holds status of read if opened or not**/
    public boolean readStatus;

    /**Holds date as when for created for notification**/
    public String creationDate;

    /**data of deep link info**/
    public HashMap<String, String> deepLinkData;

    /**
     * Preformatted "dd-MMM-yyyy HH:mm:ss" text in the device zone, not a timestamp.
     */
    public String getCreationDate()
    {
        return creationDate;
    }

    /**
     * Null unless the notification had exactly one link entry with "kv". The map itself is
     * returned, so changes by the caller affect this modal.
     */
    public HashMap<String, String> getDeepLinkData()
    {
        return deepLinkData;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public String getMessage()
    {
        return message;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * False when never set.
     */
    public boolean isReadStatus()
    {
        return readStatus;
    }

    public void setCreationDate(String creationDate)
    {
        this.creationDate = creationDate;
    }

    public void setDeepLinkData(HashMap<String, String> deepLinkData)
    {
        this.deepLinkData = deepLinkData;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public void setReadStatus(boolean readStatus)
    {
        this.readStatus = readStatus;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    @Override
    public String toString()
    {
        // deepLinkData is not included in this text.
        return "NotificationDataModal{" +
                "title='" + title + '\'' +
                "imageURL='" + imageUrl + '\'' +
                ", messageID=" + messageId +
                ", message=" + message +
                ", readStatus='" + readStatus + '\'' +
                ", creationDate='" + creationDate + '\'' +
                '}';
    }
}
