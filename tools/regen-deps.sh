#!/bin/sh
# Prints the flat <dependency> list for pom.xml (paste between the markers in pom.xml).
# Roots = the libraries the app uses directly; '!' forces a version (aligns families).
cd "$(dirname "$0")/.."
L=2.11.1   # androidx.lifecycle, all artifacts aligned
F=""
for a in lifecycle-common lifecycle-common-java8 lifecycle-runtime lifecycle-runtime-ktx lifecycle-viewmodel \
         lifecycle-viewmodel-ktx lifecycle-livedata lifecycle-livedata-core lifecycle-livedata-core-ktx \
         lifecycle-livedata-ktx lifecycle-process lifecycle-service lifecycle-viewmodel-savedstate; do
  F="$F !androidx.lifecycle:$a:$L"
done
exec python3 tools/closure.py --xml \
  androidx.appcompat:appcompat:1.8.0 \
  androidx.activity:activity-ktx:1.13.0 \
  androidx.fragment:fragment-ktx:1.9.1 \
  androidx.lifecycle:lifecycle-runtime-ktx:$L androidx.lifecycle:lifecycle-viewmodel-ktx:$L androidx.lifecycle:lifecycle-livedata-ktx:$L \
  androidx.recyclerview:recyclerview:1.4.0 \
  androidx.constraintlayout:constraintlayout:2.2.1 \
  androidx.viewpager2:viewpager2:1.1.0 \
  com.google.android.material:material:1.14.0 \
  androidx.preference:preference-ktx:1.2.1 \
  androidx.work:work-runtime-ktx:2.11.2 \
  androidx.room:room-runtime:2.8.4 \
  com.github.bumptech.glide:glide:5.0.5 \
  com.airbnb.android:lottie:6.7.1 \
  io.insert-koin:koin-android:4.2.2 io.insert-koin:koin-core-jvm:4.2.2 io.insert-koin:koin-core-viewmodel-android:4.2.2 \
  org.jetbrains.kotlinx:kotlinx-coroutines-android:1.11.0 \
  org.jetbrains.kotlinx:kotlinx-coroutines-play-services:1.11.0 \
  androidx.room:room-ktx:2.8.4 \
  androidx.navigation:navigation-fragment-ktx:2.10.2 \
  androidx.navigation:navigation-dynamic-features-fragment:2.10.2 \
  androidx.media3:media3-exoplayer:1.4.1 androidx.media3:media3-ui:1.4.1 \
  androidx.datastore:datastore-preferences:1.1.1 \
  androidx.documentfile:documentfile:1.0.1 \
  androidx.swiperefreshlayout:swiperefreshlayout:1.1.0 \
  androidx.cardview:cardview:1.0.0 \
  androidx.browser:browser:1.8.0 \
  androidx.databinding:viewbinding:8.7.0 \
  com.google.firebase:firebase-messaging:24.1.0 \
  com.google.firebase:firebase-common-ktx:21.0.0 \
  com.google.android.play:app-update-ktx:2.1.0 \
  com.google.android.play:feature-delivery-ktx:2.1.0 \
  com.google.code.gson:gson:2.11.0 \
  com.google.protobuf:protobuf-javalite:3.25.1 \
  org.jetbrains.kotlinx:kotlinx-serialization-json-jvm:1.7.3 \
  com.hbb20:ccp:2.7.3 \
  de.hdodenhof:circleimageview:3.1.0 \
  com.jsibbold:zoomage:1.3.1 \
  com.davemorrissey.labs:subsampling-scale-image-view-androidx:3.10.0 \
  '!org.jetbrains.kotlin:kotlin-stdlib:2.4.21' \
  '!org.jetbrains.kotlinx:kotlinx-coroutines-core:1.11.0' '!org.jetbrains.kotlinx:kotlinx-coroutines-core-jvm:1.11.0' \
  '!org.jetbrains.kotlinx:kotlinx-coroutines-android:1.11.0' \
  $F
