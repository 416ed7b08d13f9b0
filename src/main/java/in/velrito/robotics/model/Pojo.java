package in.velrito.robotics.model;

/**
 * A Concepts topic: its title, a one-line summary and the URL of its bundled HTML page.
 */
public class Pojo {

    private final String title;
    private final String summary;
    private final String url;

    public Pojo(String title, String summary, String url) {
        this.title = title;
        this.summary = summary;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getUrl() {
        return url;
    }
}
