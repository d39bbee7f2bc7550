/*
 * Plain value object for one stored notification row. The constructor takes all six values in a
 * fixed order and the getters only return them, with no parsing or defaults.
 */
package callme.co.in.models;

/**
 * One stored push notification.
 */
public class NotificationModel {

    /**
     * NotificationFragment fills this from cursor column 0 of the stored row.
     */
    private int id;
    private String title;
    private String desc;
    /**
     * Date and time are kept as separate strings, so any display that shows both has to join them.
     */
    private String date;
    private String time;
    private String imageUrl;

    public NotificationModel(int id, String title, String desc, String date, String time, String imageUrl) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.date = date;
        this.time = time;
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
