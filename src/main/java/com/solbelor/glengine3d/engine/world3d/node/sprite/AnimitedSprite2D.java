/*
 * Animates a 2D sprite by drawing the current frame of one of several frame sequences, chosen by
 * action. Each writeDrawData call submits the current region, then advances a counter that steps
 * the sequence once every _frameFrequent calls. The action's opition value decides whether the
 * sequence keeps stepping past its last frame or holds there while reporting the end. setAction
 * swaps sequences and rewinds the new one; pausing stops stepping and counting but keeps drawing
 * the same frame.
 */
package com.solbelor.glengine3d.engine.world3d.node.sprite;

import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

import java.util.ArrayList;

public class AnimitedSprite2D extends BaseSprite2D {
    /**
     * Leaves _sequenceMap null, so a subclass using this constructor must call init before
     * addSequence or setAction.
     */
    protected AnimitedSprite2D() {
    }

    /**
     * Searched in insertion order by getSequenceByAction, so when two sequences share an action
     * value the earlier one wins.
     */
    private ArrayList<FrameSequence2D> _sequenceMap;
    private FrameSequence2D _currentFrameSequence;

    /**
     * Number of writeDrawData calls per frame step; it is the modulus for _frameCount, so it must
     * be at least 1. With 3, _frameCount cycles 0, 1, 2 and next() runs on the call where it is 2.
     */
    private int _frameFrequent;

    private int _frameCount;

    private boolean _pauseAnimation;

    public void pauseFrameAnimation() {
        _pauseAnimation = true;
    }

    public void resumeFrameAnimation() {
        _pauseAnimation = false;
    }

    /**
     * one sprite, many sequences.
     *
     * @param sequences
     */
    public AnimitedSprite2D(FrameSequence2D[] sequences) {
        init(sequences);
    }

    /**
     * sequences must be non-empty: the first entry's action picks the starting sequence and its
     * region sets the sprite size.
     */
    protected void init(FrameSequence2D[] sequences) {
        _sequenceMap = new ArrayList<FrameSequence2D>();

        for (int i = 0; i < sequences.length; i++) {
            addSequence(sequences[i]);
        }
        _frameFrequent = 1;
        _frameCount = 0;
        setAction(sequences[0].getAction());
        TextureRegion region = sequences[0].region();
        setSize(region.getWidth(), region.getHeight());
    }

    public void addSequence(FrameSequence2D sequence) {
        _sequenceMap.add(sequence);
    }

    public Action getCurrentAction() {
        return _currentFrameSequence.getAction();
    }

    public void pause() {
        pauseFrameAnimation();
        super.pause();
    }

    public void resume() {
        resumeFrameAnimation();
        super.resume();
    }

    public FrameSequence2D getSequenceByAction(Action act) {
        FrameSequence2D sequence;
        for (int i = 0; i < _sequenceMap.size(); i++) {
            sequence = _sequenceMap.get(i);
            // Compares the action codes, not the Action objects, so any Action carrying the same
            // code matches.
            if (sequence.getAction().action == act.action) {

                return sequence;
            }
        }
        return null;
    }

    public void setAction(Action act) {
        FrameSequence2D sequence;
        sequence = getSequenceByAction(act);
        if (sequence != null) {
            _currentFrameSequence = sequence;
            _currentFrameSequence.resetIndex();
        }
    }

    public void setFrameFrequent(int frameFrequent) {
        _frameFrequent = frameFrequent;
    }

    public void writeDrawData() {

        if (_currentFrameSequence != null) {
            commitDrawData(_currentFrameSequence.region());
            if (!_pauseAnimation) {
                // With opition 1, the end listener fires on the last frame's final tick and the
                // sequence still steps on. With 3, it fires once per counter cycle while the
                // sequence holds its last frame, and never steps past it. Any other value draws
                // without stepping, though the counter still cycles.
                switch (_currentFrameSequence.getAction().opition) {
                    case 1:
                        if (isLastFrame()) {
                            _currentFrameSequence.notifyEndLis();
                        }
                        if (_frameCount == _frameFrequent - 1) {
                            _currentFrameSequence.next();
                        }
                        break;
                    case 3:
                        if (isLastFrame()) {
                            _currentFrameSequence.notifyEndLis();
                        } else {
                            if (_frameCount == _frameFrequent - 1) {
                                _currentFrameSequence.next();
                            }
                        }
                        break;
                }

                _frameCount = (_frameCount + 1) % _frameFrequent;
            }
        }
    }

    /**
     * True only on the tick where the sequence's own last frame is showing and the counter is
     * about to step, so it is true once per _frameFrequent calls.
     */
    public boolean isLastFrame() {
        return (_currentFrameSequence.isLastFrame() && _frameCount == _frameFrequent - 1);
    }

    public void onManagerUpdate() {
    }
}
