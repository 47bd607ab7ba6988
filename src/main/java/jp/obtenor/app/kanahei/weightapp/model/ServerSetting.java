/*
 * Groups one news item with lists of banners and apps. Each part carries a link plus images or
 * texts held in string-keyed maps, and nothing is given a default, so any field left unfilled
 * stays null.
 */
package jp.obtenor.app.kanahei.weightapp.model;

import java.util.List;
import java.util.Map;

// Server Settingの設定値を保持するdataクラス
public class ServerSetting {
    public static class News {
        public long id;
        public String link;
        public Map<String, String> images;
        public Map<String, String> texts;
    }

    public static class Banner {
        public String type;
        public String link;
        public Map<String, String> images;
    }

    public static class App {
        public String type;
        public String image;
        public String link;
        public Map<String, String> texts;
    }

    public News news;
    public List<Banner> banners;
    public List<App> apps;
}
