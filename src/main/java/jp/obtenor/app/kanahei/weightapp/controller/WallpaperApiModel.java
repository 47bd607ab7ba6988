/*
 * Gson target for the wallpaper list response: a status and an array of wallpapers with title,
 * image URLs and id.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

class WallpaperApiModel {
    static class Wallpaper {
        String title;
        String image; // 壁紙のオリジナルURL
        String image_s;
        String thumbnail; // サムネイルのURL
        int id;
    }

    int status;

    Wallpaper[] data;
}
