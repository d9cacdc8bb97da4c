/*
 * Renders a markup string as a scrollable 2D node whose children are one text sprite per character
 * plus optional image sprites. setText and setAlign rebuild everything through updateText. First
 * formatString walks the string, applies bracket tags such as [color=rrggbb]...[/color] to a
 * running FormatArgs style, and adds one child per character or image. Then adjustComponentPos
 * wraps the children into lines inside the node's width, aligns each line and records the document
 * height. A touch listener drags the children vertically, clamping the running scroll offset to
 * the range that the document height allows.
 */
package com.evrario.gnz.text;

import android.view.MotionEvent;

import com.solbelor.glengine3d.device.Device;
import com.solbelor.glengine3d.engine.handler.lis.FTouchListener;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.engine.world3d.node.text.font.Font;
import com.solbelor.glengine3d.opengl.modify.Modify2D;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class RichTextLabel extends BaseNode2D
{
    /**
     * Horizontal placement of each wrapped line inside the node's width.
     */
    public static enum Align
    {
        Left, Middle, Right
    }

    private String _text;
    private Align _align = Align.Left;
    /**
     * Total vertical distance the children have been shifted by dragging; reset to 0 whenever the
     * text is rebuilt.
     */
    private float _scrollPos = 0;
    /**
     * Height of all laid-out lines, never less than the node's own height; set by
     * adjustComponentPos and used as the limit of scrolling.
     */
    private float _docHeight = 0;

    protected boolean _scrollEnable = true;
    private Font _font;

    /**
     * Style in force while formatString walks the text; tags change it and each later character or
     * image takes its current values. An end tag restores the default value, not the value of an
     * enclosing tag of the same kind.
     */
    class FormatArgs
    {
        /**
         * Tags change only r, g and b; alpha keeps whatever Modify2D starts with.
         */
        public Modify2D color = new Modify2D();
        public String hyperLink = "";
        public String imageStr = "";
        public float scale = 1;
        public boolean ol = false;
    }

    /**
     * Leaves the text null, so no children exist until setText is called.
     */
    public RichTextLabel(Font fnt)
    {
        _font = fnt;
        registeTouchEvent();
    }

    public RichTextLabel(Font fnt, String text)
    {
        _font = fnt;
        registeTouchEvent();
        setText(text);

    }

    protected void registeTouchEvent()
    {
        registeScreenTouch(new FTouchListener()
        {
            // Kept in the listener so the press state and the previous y survive between events.
            private boolean _isPressed = false;
            private float _last;

            @Override
            public boolean onTouchEvent(AbsTouchEvent event)
            {
                if (_scrollEnable)
                {
                    int size = event.getPointerCount();
                    if (size >= 1)
                    {
                        float y = event.getY();

                        switch (event.getAction())
                        {

                            case MotionEvent.ACTION_DOWN:
                            case MotionEvent.ACTION_POINTER_DOWN:
                                // After the loop y holds the last pointer's y, so a pointer that
                                // goes down becomes the reference for the next move.
                                for (int i = 0; i < size; ++i)
                                {
                                    y = event.getY(i);
                                }
                                _isPressed = true;
                                break;

                            case MotionEvent.ACTION_POINTER_UP:
                            case MotionEvent.ACTION_UP:
                                _isPressed = false;
                                break;

                            case MotionEvent.ACTION_MOVE:
                                if (_isPressed)
                                {
                                    // Drag distance since the previous event; _last is updated at
                                    // the end of every event, including the down event, so the
                                    // first move measures from the press point. Example:
                                    // _scrollPos 10, maxPos 40 and a 50-unit drag clamp dis to 30,
                                    // leaving _scrollPos at 40.
                                    float dis = y - _last;
                                    float minPos = 0;
                                    // Allowed offsets run from 0 to _docHeight minus the node
                                    // height.
                                    float maxPos = _docHeight - height();
                                    if (_scrollPos + dis < minPos)
                                    {
                                        dis = minPos - _scrollPos;
                                    }
                                    if (_scrollPos + dis > maxPos)
                                    {
                                        dis = maxPos - _scrollPos;
                                    }
                                    if (dis != 0)
                                    {
                                        scrollYPos(dis);
                                        _scrollPos += dis;
                                    }
                                }
                                break;
                        }
                        _last = y;

                        // Events count as handled only while a press is active.
                        return _isPressed;
                    }
                }
                return false;
            }
        });
    }

    public void setAlign(Align align)
    {
        _align = align;
        updateText();
    }

    public Align getAlign()
    {
        return _align;
    }

    public void setText(String text)
    {
        _text = text;
        updateText();
    }

    public void scrollEnable(boolean enable)
    {
        _scrollEnable = enable;
    }

    /**
     * Children are discarded and rebuilt from scratch on every text or alignment change, which is
     * why the scroll offset returns to 0 here.
     */
    protected void updateText()
    {
        removeAll();
        if (_text != null)
        {
            formatString();
            adjustComponentPos();
        }
        _scrollPos = 0;
        setMask(true);
    }

    protected void formatString()
    {
        FormatArgs args = new FormatArgs();

        char lastchar = 0;
        int compcnt = 0;

        // i advances inside the body, by one per character or past a whole tag at once.
        for (int i = 0; i < _text.length();)
        {
            char nextchar = _text.charAt(i);

            // An opening bracket counts as a tag only when it does not directly follow a
            // backslash.
            if (nextchar == '[' && lastchar != '\\' && _text.indexOf(']', i) >= 0)
            {
                // An opening bracket without a closing one is laid out as plain text instead.
                int endPos = _text.indexOf(']', i);
                String defineStr = _text.substring(i + 1, endPos);

                if (defineStr.length() > 0 && defineStr.charAt(0) == '/') // 匹配到[/  xxx]
                {
                    String keyStr = defineStr.substring(1);
                    endTag(keyStr, args);
                }
                else
                // 匹配到[xxx=yyy]
                {
                    int equalPos = defineStr.indexOf('=');
                    // A tag with no '=' uses its whole body as the key and an empty value.
                    String keyStr = equalPos < 0 ? defineStr : defineStr.substring(0, equalPos);
                    String valueStr = equalPos < 0 ? "" : defineStr.substring(equalPos + 1);
                    beginTag(keyStr, valueStr, args);
                    // An image tag produces its child at once and clears imageStr, so the
                    // characters after it are unaffected. compcnt advances even when
                    // createImageComponent adds nothing, so child tags can skip numbers.
                    if (args.imageStr.length() > 0)
                    {
                        createImageComponent(args, compcnt++);
                        args.imageStr = "";
                    }
                }

                // Skips the tag body plus both brackets. Example: in "[color=ff0000]Hi" the body
                // "color=ff0000" has 12 characters, so i moves from 0 to 14, the index of 'H'.
                i = i + defineStr.length() + 2;

                lastchar = 0;
            }
            else
            {
                ++i;
                // The backslash was already added as a character child. Only a following 'n'
                // produces a new child, a line feed; any other escaped character, including '[',
                // is consumed without a component. compcnt is not decreased, so tags skip a
                // number.
                if (lastchar == '\\')
                {
                    // 去掉上一个字符
                    removeChild(compcnt - 1);
                    if (nextchar == 'n')
                    {
                        createCharComponent('\n', args, compcnt++);
                    }
                    lastchar = 0;
                }
                else
                {
                    // 创建组件
                    createCharComponent(nextchar, args, compcnt++);
                    lastchar = nextchar;
                }
            }
        }
    }

    protected void adjustComponentPos()
    {
        float canvasWidth = _size.width();
        float canvasHeight = _size.height();
        float currWidth = 0;
        // Children are placed in a space centred on the node with y growing upward, so rows step
        // downward by subtracting. The first row starts 0.8 line heights below the top edge.
        float currHeight = canvasHeight / 2 - _font.lineHeight() * 0.8f;
        float currLineHight = _font.lineHeight();
        boolean linePosFix = true;
        int lineStart = 0;

        // tx starts at the left edge and moves to the centre or right edge; alignLine later pulls
        // each line back by half or all of its width. Example: width 200 with Middle gives tx 0,
        // and a 60-wide line is shifted by -30.
        float tx = -canvasWidth / 2;

        if (getAlign() == Align.Middle)
        {
            tx += canvasWidth / 2;
        }
        else if (getAlign() == Align.Right)
        {
            tx += canvasWidth;
        }

        int childCount = size();
        // Starts with the same 0.8-line top margin used for currHeight; each finished line and the
        // last line are added to it later.
        _docHeight= _font.lineHeight()*0.8f;
        for (int i = 0; i < childCount; ++i)
        {
            BaseNode2D child = childByIndex(i);
            float childWidth = child.width();
            float childHeight = child.height();
            boolean isLineFeed = false;
            String ch = "";
            // Text sprites are measured by their text width rather than their node width; images
            // keep their node width.
            if (child instanceof NativeTextSprite && ((NativeTextSprite) child).getText() != null)
            {
                childWidth = ((NativeTextSprite) child).getTextWidth();
                isLineFeed = (((NativeTextSprite) child).getText().equals("\n"));
                ch = ((NativeTextSprite) child).getText();
            }
            // Line height only grows inside a line and is reset after each wrap, so one tall
            // child raises the height of its own line only.
            float prevLineHight = currLineHight;
            currLineHight = Math.max(childHeight, currLineHight);

            // The first row is lowered by half of its own height, on top of the top margin.
            if (i == 0)
            {
                currHeight -= currLineHight / 2;
            }

            // 第一个字符不必检测: 上一个字符会填充这个字符的区域; 当前这个字符宽度过大，换行也不可能解决问题
            if (!linePosFix || isLineFeed)
            {
                if ((childWidth + currWidth > canvasWidth) || isLineFeed)
                {
                    // 换行
                    alignLine(lineStart, i, currWidth);
                    // After a line feed the next line starts past it, and because of the continue
                    // below the line-feed child itself is never moved or sized.
                    lineStart = isLineFeed ? i + 1 : i;
                    currWidth = 0;
                    // prevLineHight is used because currLineHight already includes the child that
                    // is moving to the next line.
                    currHeight -= prevLineHight;
                    _docHeight+=prevLineHight;
                    // A line feed starts the next line at the font's line height, while a wrapped
                    // child seeds it with its own height if that is taller.
                    currLineHight = Math.max(isLineFeed ? 0 : childHeight, _font.lineHeight());
                    linePosFix = true;
                    if (isLineFeed)
                    {
                        continue;
                    }
                }
            }

            if (linePosFix)
            {
                // Only a first child with no text, such as an image, is offset by half its width;
                // characters start at 0.
                if (ch.isEmpty())
                {
                    currWidth = childWidth / 2;
                }
                linePosFix = false;
            }

            child.move(tx + currWidth, currHeight);
            // The height set is the line's running maximum at this point, so earlier children on
            // the same line may keep a smaller height than later ones.
            child.setSize(childWidth, currLineHight);
            currWidth += childWidth;
        }
        // Aligns the final line, which no wrap has closed.
        alignLine(lineStart, childCount, currWidth);
        _docHeight+=currLineHight;
        // Example: line height 30 and three lines give 24 + 30 + 30 + 30 = 114; with a canvas
        // height of 100 the result stays 114, with 150 it becomes 150.
        _docHeight = Math.max(_docHeight, canvasHeight);
    }

    /**
     * Shifts the children from index from up to but not including to by an offset that depends
     * only on the alignment; Left leaves them in place.
     */
    private void alignLine(int from, int to, float lineWidth)
    {
        float offset = 0;
        if (getAlign() == Align.Middle)
        {
            offset = -lineWidth / 2;
        }
        else if (getAlign() == Align.Right)
        {
            offset = -lineWidth;
        }
        for (int j = from; j < to; ++j)
        {
            childByIndex(j).move(offset, 0);
        }
    }

    /**
     * Moves every child by durY; the caller keeps the running total in _scrollPos.
     */
    protected void scrollYPos(float durY)
    {
        for (int i = 0; i < _children.size(); i++)
            _children.get(i).move(0, durY);
    }

    protected void beginTag(String key, String value, FormatArgs args)
    {
        if (key.equals("color"))
        {
            // Parses the value as hex and splits it into 0..1 channels. Example: "ff8000" gives r
            // 1, g 128/255 (about 0.5) and b 0. Integer.valueOf throws NumberFormatException for a
            // non-hex value or one above 7fffffff, and the red channel is not masked, so more than
            // six digits yield r above 1.
            int colorValue = Integer.valueOf(value, 16);
            args.color.r = (float) (colorValue >> 16) / 255;
            args.color.g = (float) ((colorValue >> 8) & 0xff) / 255;
            args.color.b = (float) ((colorValue) & 0xff) / 255;
        }
        else if (key.equals("ol"))
        {
            args.ol = true;
        }
        else if (key.equals("a"))
        {
            args.hyperLink = value;
        }
        else if (key.equals("image"))
        {
            args.imageStr = value;
        }
        else if (key.equals("scale"))
        {
            // Float.valueOf throws NumberFormatException for a non-numeric value. Unknown keys
            // fall through every branch and leave args unchanged.
            args.scale = Float.valueOf(value);
        }
    }

    protected void endTag(String key, FormatArgs args)
    {
        // Each end tag restores the FormatArgs default for its key; for colour that is white.
        if (key.equals("color"))
        {
            args.color.r = 1;
            args.color.g = 1;
            args.color.b = 1;
        }
        else if (key.equals("ol"))
        {
            args.ol = false;
        }
        else if (key.equals("a"))
        {
            args.hyperLink = "";
        }
        else if (key.equals("image"))
        {
            args.imageStr = "";
        }
        else if (key.equals("scale"))
        {
            args.scale = 1.0f;
        }
    }

    protected void createCharComponent(char ch, FormatArgs args, int tag)
    {
        // Each character becomes its own sprite, added under tag so formatString can later remove
        // it by the same number.
        NativeTextSprite textSprite = new NativeTextSprite(_font, 2);

        addChild(textSprite, tag);
        textSprite.setText("" + ch);
        // The style values are copied at creation, so later tag changes do not affect this
        // character.
        textSprite.setRGBA(args.color.r, args.color.g, args.color.b, args.color.alpha);
        textSprite.setScaleSelf(args.scale);
    }

    protected void createImageComponent(FormatArgs args, int tag)
    {
        // An unknown image name adds nothing.
        if (WXResourcesManager.get(args.imageStr) != null)
        {
            Sprite2D img = new Sprite2D(WXResourcesManager.get(args.imageStr));
            addChild(img, tag);
            img.setScaleSelf(args.scale);
        }
    }

    protected void updateComponentVisible()
    {
        float width = _size.width();
        float height = _size.height();
        float startX = left();
        float startY = top();

        for (int i = 0; i < _children.size(); i++)
        {
            BaseNode2D node = _children.get(i);
            // The scroll offset is added to the centre before testing. A node stays visible when
            // any part of its box overlaps the rectangle from 0 to STANDARD_SCREEN_WIDTH and 0 to
            // STANDARD_SCREEN_HEIGHT.
            float cy = node.centerY() + _scrollPos;
            float cx = node.centerX();
            float width1 = node.width();
            float height1 = node.height();
            if ((cy + height1 / 2 > 0) && (cy - height1 / 2 < Device.STANDARD_SCREEN_HEIGHT)
                    && (cx + width1 / 2 > 0) && (cx - width1 / 2 < Device.STANDARD_SCREEN_WIDTH))
                node.setVisible(true);
            else
            {

                node.setVisible(false);

            }
        }
    }

    /**
     * Adds nothing to the base class's draw data.
     */
    @Override
    protected void writeDrawData()
    {
        super.writeDrawData();

    }
}
