/*
 * Holds one newsletter edition as eight text values, each set on its own. The title, file URL,
 * thumbnail URL and edition can be read back, while visibility, publisher, publish date and slug
 * can only be set.
 */
package com.k12.postman.PublicationNewUI;

/**
 * One newsletter edition as listed, filled from the publications JSON.
 */
public class NewslettersDetails {

    private String news_title;
    private String file_url;
    private String thumbnail_url;
    private String visible_to;
    private String published_by;
    /**
     * The date is kept as received text, with no parsing or validation here.
     */
    private String published_date;
    private String edition;
    private String slug;

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    /**
     * Returns the URL exactly as set, or null if setFile_url was never called.
     */
    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public void setVisible_to(String visible_to) {
        this.visible_to = visible_to;
    }

    public void setPublished_by(String published_by) {
        this.published_by = published_by;
    }

    public void setPublished_date(String published_date) {
        this.published_date = published_date;
    }

    /**
     * The edition is held as text, so callers compare or sort it as strings.
     */
    public String getEdition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
