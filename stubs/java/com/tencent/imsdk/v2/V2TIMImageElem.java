// Stand-in for the Tencent IM SDK's V2TIMImageElem (image element; origin/thumb/large images).
package com.tencent.imsdk.v2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    private String path;
    private final List<V2TIMImage> imageList = new ArrayList<>();

    public String getPath() {
        return path;
    }

    void setPath(String path, String uuid) {
        this.path = path;
        imageList.clear();
        // All three entries get the same file URI of the local path and the same size. In the SDK,
        // these are download URLs from the service, and the thumbnail and large images are scaled
        // copies with their own sizes.
        String url = path == null ? null : new File(path).toURI().toString();
        for (int type = V2TIM_IMAGE_TYPE_ORIGIN; type <= V2TIM_IMAGE_TYPE_LARGE; type++) {
            V2TIMImage image = new V2TIMImage();
            image.type = type;
            image.uuid = uuid;
            image.url = url;
            image.size = path == null ? 0 : (int) new File(path).length();
            imageList.add(image);
        }
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public class V2TIMImage implements java.io.Serializable {
        private String uuid;
        private int type;
        private int size;
        private String url;

        public V2TIMImage() {
        }

        public String getUUID() {
            return uuid;
        }

        public int getType() {
            return type;
        }

        public int getSize() {
            return size;
        }

        public String getUrl() {
            return url;
        }
    }
}
