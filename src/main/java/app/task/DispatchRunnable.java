package app.task;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaRecorder;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.azan.ui.AutoConnectRunnable;
import app.azan.ui.HomeClickListener;
import app.azan.ui.LessonTaskRunnable;
import app.azan.ui.ProgressRunnable;
import app.azan.ui.RecordFragment;
import app.azan.ui.RepeatingRunnable;
import app.azan.ui.TeachFragment;
import app.azan.util.AzanUtils;
import app.animation.CircleAngleAnimation;

import app.camera.CaptureState;
import app.camera.CaptureStopListener;
import app.camera.TimerTask;
import app.lesson.LessonHolder;
import app.lesson.ProgressHolder;
import in.soltetor.nfa.fragments.fTakeLessonListOfflineIA;
import chat.ChatWidget;
import app.handler.DelayedPost;
import util.AppUtils;
import app.stream.StreamHolder;
import app.stream.StreamWorker;
import player.ProgressHelper;
import app.holder.ResourceHolder;
import app.resource.ResourceOwner;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public final class DispatchRunnable implements Runnable {

    public final Object target;
    public final int kind;

    @Override
public final void run() {
        switch (this.kind) {
            case 0:
                {
                    CaptureHolder capture = (CaptureHolder) target;
                    synchronized (((CaptureHolder) target).session.lock) {
                        ((CaptureHolder) target).session.ready = true;
                    }
                    CameraSession.notifyReady(capture.session);
                    return;
                }
            case 1:
                {
                    CameraHolder camera = (CameraHolder) target;
                    CameraSession session = camera.session;
                    if (session.camera != null && session.captureSession != null) {
                        CaptureState captureState = session.state;
                        int active = session.pendingRequest != null ? 1 : 0;
                        if (captureState.policy.limits.shouldDelay(active, 1)) {
                            camera.session.handler.postDelayed(this, 100L);
                            return;
                        }
                        camera.session.applyMode(0);
                        try {
                            ((CameraHolder) target).session.captureSession.capture((CaptureRequest) ((CameraHolder) target).session.requests.get(((CameraHolder) target).session.requestKey), ((CameraHolder) target).session.captureCallback, ((CameraHolder) target).session.handler);
                            return;
                        } catch (CameraAccessException cameraAccessException) {
                            cameraAccessException.printStackTrace();
                            session.running = false;
                            session.previewing = false;
                            session.state = null;
                            CaptureListener captureListener = session.listener;
                            if (captureListener != null) {
                                ((CaptureStopListener) captureListener).onCaptureStopped();
                                camera.session.listener = null;
                            }
                            return;
                        }
                    }
                    return;
                }
            case 2:
                ((CaptureCallback) target).onCapture();
                return;
            case 3:
                {
                    AutoConnectRunnable self = (AutoConnectRunnable) target;
                    Runnable autoConnectCheck = new DelayedPost(Objects.requireNonNull(self.fragment), 0, 5);
                    self.fragment.timeoutHandler.postDelayed(autoConnectCheck, 3000);
                    return;
                }
            case 4:
                {
                    HomeClickListener clickListener = (HomeClickListener) target;
                    if (clickListener.fragment.isOffline && AzanUtils.isAzanServiceRunning(clickListener.fragment.getContext())) {
                        Toast.makeText(clickListener.fragment.getActivity(), "Auto Connect Successful!!", Toast.LENGTH_SHORT).show();
                        clickListener.fragment.connectionLostLayout.setVisibility(View.GONE);
                    }
                    return;
                }
            case 5:
                {
                    TeachFragment self = (TeachFragment) ((RepeatingRunnable) target).owner;
                    MediaRecorder currentRecorder = self.recorder;
                    if (currentRecorder != null) {
                        if (self.noiseSampleCount < 3) {
                            self.noiseLevel = (currentRecorder.getMaxAmplitude() + self.noiseLevel) / 2;
                            if (self.noiseLevel != 0) {
                                self.noiseSampleCount++;
                            }
                        } else {
                            if (self.noiseLevel < 3000) {
                                self.noiseLevel = 3000;
                            }
                            if (self.noiseLevel > 10000) {
                                self.noiseLevel = 10000;
                            }
                        }
                        currentRecorder = self.recorder;
                        if (currentRecorder != null) {
                            int amplitude = currentRecorder.getMaxAmplitude();
                            Math.log10(Math.abs(amplitude));
                            int angle = 360 * amplitude / 20000;
                            int quietThreshold = self.noiseLevel + 500;
                            self.amplitudeValue.setText(String.valueOf(amplitude));
                            self.minAmplitudeValue.setText(String.valueOf(self.noiseLevel + 1000));
                            self.maxAmplitudeValue.setText(String.valueOf(quietThreshold));
                            CircleAngleAnimation circleAngleAnimation = new CircleAngleAnimation(self.amplitudeCircle, angle);
                            self.amplitudeCircle.startAnimation(circleAngleAnimation);
                            if (!self.voiceActive && amplitude > self.noiseLevel + 1000) {
                                if (self.loudTicks < 3) {
                                    self.loudTicks++;
                                } else {
                                    self.voiceActive = true;
                                    self.loudTicks = 1;
                                }
                            } else {
                                self.loudTicks = 1;
                            }
                            if (self.voiceActive && amplitude < self.noiseLevel + 500) {
                                if (self.quietTicks < 2) {
                                    self.quietTicks++;
                                } else {
                                    self.progress = 0;
                                    Runnable stopUpdate = new RepeatingRunnable(self, 1);
                                    self.getClass();
                                    self.mainHandler.post(stopUpdate);
                                    self.voiceActive = false;
                                    self.stopRecording();
                                    Runnable segmentUpload = new DelayedPost(self, self.recordCounter, 6);
                                    self.uiHandler.postDelayed(segmentUpload, 500);
                                    self.recordCounter++;
                                    self.startRecording();
                                    self.quietTicks = 1;
                                }
                            } else {
                                self.quietTicks = 1;
                            }
                            int previousCount = self.logTickCount;
                            self.logTickCount = previousCount + 1;
                            if (previousCount == 36) {
                                AppUtils.logWarning(self.getActivity(), "valueWithNoise " + self.noiseLevel + " amplitude " + amplitude, self.globalPrefs.getString("BHN_USER_ID", ""));
                                self.logTickCount = 1;
                            }
                        }
                    }
                    return;
                }
            case 6:
                {
                    fTakeLessonListOfflineIA self = (fTakeLessonListOfflineIA) ((LessonTaskRunnable) target).lessonList;
                    MediaRecorder currentRecorder = self.mediaRecorder;
                    if (currentRecorder != null) {
                        if (self.statusCode < 3) {
                            self.retryCount = (currentRecorder.getMaxAmplitude() + self.retryCount) / 2;
                            if (self.retryCount != 0) {
                                self.statusCode++;
                            }
                        } else {
                            if (self.retryCount < 3000) {
                                self.retryCount = 3000;
                            }
                            if (self.retryCount > 10000) {
                                self.retryCount = 10000;
                            }
                        }
                        currentRecorder = self.mediaRecorder;
                        if (currentRecorder != null) {
                            int amplitude = currentRecorder.getMaxAmplitude();
                            Math.log10(Math.abs(amplitude));
                            int angle = 360 * amplitude / 20000;
                            int quietThreshold = self.retryCount + 500;
                            self.amplitudeValueText.setText(String.valueOf(amplitude));
                            self.minAmplitudeText.setText(String.valueOf(self.retryCount + 1000));
                            self.maxAmplitudeText.setText(String.valueOf(quietThreshold));
                            CircleAngleAnimation circleAngleAnimation = new CircleAngleAnimation(self.amplitudeCircle, angle);
                            self.amplitudeCircle.startAnimation(circleAngleAnimation);
                            if (!self.enabled && amplitude > self.retryCount + 1000) {
                                if (self.currentStep < 3) {
                                    self.currentStep++;
                                } else {
                                    self.enabled = true;
                                    self.currentStep = 1;
                                }
                            } else {
                                self.currentStep = 1;
                            }
                            if (self.enabled && amplitude < self.retryCount + 500) {
                                if (self.selectedMode < 2) {
                                    self.selectedMode++;
                                } else {
                                    self.pendingCount = 0;
                                    Runnable stopUpdate = new LessonTaskRunnable(self, 2);
                                    self.getClass();
                                    self.mainHandler.post(stopUpdate);
                                    self.enabled = false;
                                    self.stopRecording();
                                    Runnable segmentUpload = new DelayedPost(self, self.recordingIndex, 7);
                                    self.handler.postDelayed(segmentUpload, 500);
                                    self.recordingIndex++;
                                    self.startRecording();
                                    self.selectedMode = 1;
                                }
                            } else {
                                self.selectedMode = 1;
                            }
                            int previousCount = self.selectedTab;
                            self.selectedTab = previousCount + 1;
                            if (previousCount == 36) {
                                AppUtils.logWarning(self.getActivity(), "valueWithNoise " + self.retryCount + " amplitude " + amplitude, self.globalPrefs.getString("BHN_USER_ID", ""));
                                self.selectedTab = 1;
                            }
                        }
                    }
                    return;
                }
            case 7:
                {
                    RecordFragment self = (RecordFragment) ((ProgressRunnable) target).owner;
                    MediaRecorder currentRecorder = self.mediaRecorder;
                    if (currentRecorder != null) {
                        if (self.noiseSampleCount < 3) {
                            self.noiseLevel = (currentRecorder.getMaxAmplitude() + self.noiseLevel) / 2;
                            if (self.noiseLevel != 0) {
                                self.noiseSampleCount++;
                            }
                        } else {
                            if (self.noiseLevel < 3000) {
                                self.noiseLevel = 3000;
                            }
                            if (self.noiseLevel > 10000) {
                                self.noiseLevel = 10000;
                            }
                        }
                        currentRecorder = self.mediaRecorder;
                        if (currentRecorder != null) {
                            int amplitude = currentRecorder.getMaxAmplitude();
                            Math.log10(Math.abs(amplitude));
                            int angle = 360 * amplitude / 20000;
                            int quietThreshold = self.noiseLevel + 500;
                            self.amplitudeText.setText(String.valueOf(amplitude));
                            self.minAmplitudeText.setText(String.valueOf(self.noiseLevel + 1000));
                            self.maxAmplitudeText.setText(String.valueOf(quietThreshold));
                            CircleAngleAnimation circleAngleAnimation = new CircleAngleAnimation(self.circleView, angle);
                            self.circleView.startAnimation(circleAngleAnimation);
                            if (!self.demoVoiceActive && amplitude > self.noiseLevel + 1000) {
                                if (self.demoLoudTicks < 3) {
                                    self.demoLoudTicks++;
                                } else {
                                    self.demoVoiceActive = true;
                                    self.demoLoudTicks = 1;
                                }
                            } else {
                                self.demoLoudTicks = 1;
                            }
                            if (self.demoVoiceActive && amplitude < self.noiseLevel + 500) {
                                if (self.demoQuietTicks < 2) {
                                    self.demoQuietTicks++;
                                } else {
                                    self.demoProgress = 0;
                                    Runnable stopUpdate = new ProgressRunnable(self, 2);
                                    self.getClass();
                                    self.mainHandler.post(stopUpdate);
                                    self.demoVoiceActive = false;
                                    self.stopRecording();
                                    Runnable segmentUpload = new DelayedPost(self, self.recordingIndex, 8);
                                    self.handler.postDelayed(segmentUpload, 500);
                                    self.recordingIndex++;
                                    self.startRecording();
                                    self.demoQuietTicks = 1;
                                }
                            } else {
                                self.demoQuietTicks = 1;
                            }
                            int previousCount = self.demoLogTickCount;
                            self.demoLogTickCount = previousCount + 1;
                            if (previousCount == 36) {
                                AppUtils.logWarning(self.getActivity(), "valueWithNoise " + self.noiseLevel + " amplitude " + amplitude, self.globalPrefs.getString("BHN_USER_ID", ""));
                                self.demoLogTickCount = 1;
                            }
                        }
                    }
                    return;
                }
            case 8:
                {
                    ResourceHolder holder = (ResourceHolder) target;
                    if (((ResourceOwner) holder.owner).resource == null) return; // nothing holds the resource
                    Object value = ((ResourceOwner) holder.owner).value;
                    ((ResourceOwner) holder.owner).resource.accept(value);
                    return;
                }
            case 9:
                ((ProgressHolder) target).presenter.show("", true);
                return;
            case 10:
                ((LessonHolder) target).presenter.show("", true);
                return;
            case 11:
                ((LessonHolder) target).presenter.show("", true);
                return;
            case 12:
                Drawable indeterminateDrawable = ((ProgressHelper)target).progressBar.getIndeterminateDrawable();
                indeterminateDrawable.setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
                if (((ProgressHelper)target).progressBar.isShown()) new Handler().postDelayed(this, 300L);
                return;
            case 13:
                TimerTask timerTask = (TimerTask)target;
                TextView timerText = ((ChatWidget)timerTask.widget).timerView;
                SimpleDateFormat simpleDateFormat = ((ChatWidget)timerTask.widget).timeFormat;
                timerText.setText(simpleDateFormat.format(new Date(((ChatWidget)timerTask.widget).elapsedSeconds * 1000)));
                ((ChatWidget)timerTask.widget).elapsedSeconds = ((ChatWidget)timerTask.widget).elapsedSeconds + 1;
                return;
            case 14:
                ChatWidget self = (ChatWidget)target;
                self.running = false;
                self.sendButton.setEnabled(true);
                if (self.emojiWasVisible) {
                    self.emojiView.setVisibility(View.VISIBLE);
                }
                if (self.inputWasVisible) {
                    self.inputView.setVisibility(View.VISIBLE);
                }
                if (self.attachWasVisible) {
                    self.attachView.setVisibility(View.VISIBLE);
                }
                return;
            case 15:
                StreamHolder streamHolder = (StreamHolder) target;
                try {
                    // the sink calls may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    if (((StreamHolder) target).sink != null && ((StreamHolder) target).buffer.size > 0) {
                        ((StreamHolder) target).sink.write(((StreamHolder) target).buffer, ((StreamHolder) target).buffer.size);
                    }
                } catch (IOException ioe) {
                    ((StreamWorker) streamHolder.worker).reportError(ioe);
                }
                streamHolder.buffer.getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    if (((StreamHolder) target).sink != null) {
                        ((StreamHolder) target).sink.close();
                    }
                } catch (IOException ioe) {
                    ((StreamWorker) streamHolder.worker).reportError(ioe);
                }
                try {
                    if (((StreamHolder) target).source != null) {
                        ((StreamHolder) target).source.close();
                    }
                } catch (IOException ioe) {
                    ((StreamWorker) streamHolder.worker).reportError(ioe);
                }
                return;
            default:
                {
                    target.getClass();
                    ((StreamWorker) target).executor.execute(((StreamWorker) target).task);
                    synchronized (((StreamWorker) target).lock) {
                        ((StreamWorker) target).pending = Integer.MAX_VALUE;
                        ((StreamWorker) target).signal();
                    }
                    this.target.getClass();
                    return;
                }
        }
    }

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

}
