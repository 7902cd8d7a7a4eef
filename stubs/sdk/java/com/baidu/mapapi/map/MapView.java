// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView (the SDK is not served by any
// registry): a plain View that draws its BaiduMap's polylines, markers and texts on a flat
// Web-Mercator projection around the camera centre (no map tiles), and reports taps on markers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Draws each frame from the map's overlay list: polylines first, then markers and texts over them
 * in the order they were added. Each is placed at its offset from the camera centre plus half the
 * view size. Marker icons are cached per resource id until onDestroy.
 */
public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Drawable> icons = new SparseArray<>();
    private final int markerSize;
    private float downX;
    private float downY;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        markerSize = Math.round(32 * getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        invalidate();
    }

    /**
     * The SDK's onPause pauses the map's rendering; here the body is empty and onResume only
     * redraws.
     */
    public void onPause() {
    }

    /** Releases the overlays; the view draws only its background afterwards. */
    public void onDestroy() {
        destroyed = true;
        map.clearOverlays();
        icons.clear();
        invalidate();
    }

    private float[] screenPoint(LatLng point) {
        float[] offset = map.getMapStatus().offsetOf(point);
        offset[0] += getWidth() / 2f;
        offset[1] += getHeight() / 2f;
        return offset;
    }

    private Rect markerBounds(Marker marker) {
        float[] p = screenPoint(marker.getPosition());
        Drawable icon = icon(marker.getIcon().resourceId);
        int w = icon != null && icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : markerSize;
        int h = icon != null && icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : markerSize;
        // Anchored at the middle of the bottom edge, like a pin.
        return new Rect(Math.round(p[0] - w / 2f), Math.round(p[1] - h), Math.round(p[0] + w / 2f), Math.round(p[1]));
    }

    private Drawable icon(int resourceId) {
        Drawable icon = icons.get(resourceId);
        if (icon == null) {
            try {
                icon = getResources().getDrawable(resourceId);
            } catch (RuntimeException e) {
                return null;
            }
            icons.put(resourceId, icon);
        }
        return icon;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        if (destroyed) {
            return;
        }
        List<Overlay> overlays = map.getOverlays();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Polyline) {
                Polyline line = (Polyline) overlay;
                Path path = new Path();
                List<LatLng> points = line.getPoints();
                for (int i = 0; i < points.size(); i++) {
                    float[] p = screenPoint(points.get(i));
                    if (i == 0) {
                        path.moveTo(p[0], p[1]);
                    } else {
                        path.lineTo(p[0], p[1]);
                    }
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(line.getWidth());
                paint.setColor(line.getColor());
                canvas.drawPath(path, paint);
            }
        }
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                Rect bounds = markerBounds(marker);
                Drawable icon = icon(marker.getIcon().resourceId);
                if (icon != null) {
                    icon.setBounds(bounds);
                    icon.draw(canvas);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.RED);
                    canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), bounds.width() / 2f, paint);
                }
            } else if (overlay instanceof Text) {
                Text text = (Text) overlay;
                float[] p = screenPoint(text.getPosition());
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(text.getFontSize() * getResources().getDisplayMetrics().scaledDensity);
                float width = paint.measureText(text.getText());
                Paint.FontMetrics metrics = paint.getFontMetrics();
                RectF box = new RectF(p[0] - width / 2, p[1] + metrics.ascent, p[0] + width / 2, p[1] + metrics.descent);
                paint.setColor(text.getBgColor());
                canvas.drawRect(box, paint);
                paint.setColor(text.getFontColor());
                canvas.drawText(text.getText(), box.left, p[1], paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The SDK's map pans and zooms under gestures. This view answers only a tap that moves no
        // farther than the touch slop, and a drag leaves the camera where it is.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    List<Overlay> overlays = map.getOverlays();
                    // The marker drawn last is on top, so it gets the tap.
                    for (int i = overlays.size() - 1; i >= 0; i--) {
                        Overlay overlay = overlays.get(i);
                        if (overlay instanceof Marker
                                && markerBounds((Marker) overlay).contains((int) event.getX(), (int) event.getY())) {
                            map.dispatchMarkerClick((Marker) overlay);
                            return true;
                        }
                    }
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
