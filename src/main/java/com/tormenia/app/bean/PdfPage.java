/*
 * Identifies one page of one PDF file by pairing the file with a page index. equals, hashCode and
 * updateDiskCacheKey are all derived from these two values, so two instances with the same path
 * and page compare equal and write the same bytes into a digest.
 */
package com.tormenia.app.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * PDF 文件中的某一页，用作缓存 Key
 */
public class PdfPage implements Key {

    private int mPage;
    private File mPdfFile;
    /**
     * Lazily computed hash, where zero means it has not been computed yet.
     */
    private int mHashCode;

    public PdfPage(final File pdfFile, final int page) {
        mPdfFile = pdfFile;
        mPage = page;
    }


    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (obj instanceof PdfPage) {
            PdfPage compare = (PdfPage) obj;
            if (compare.mPage != mPage) {
                return false;
            }
            // Two pages that both have no file are equal once their page numbers match.
            if (compare.mPdfFile == null && mPdfFile == null) {
                return true;
            }
            // Files are compared by absolute path; if only one side has a file, the method falls
            // through to false.
            if (compare.mPdfFile != null && mPdfFile != null) {
                return compare.mPdfFile.getAbsolutePath().equals(mPdfFile.getAbsolutePath());
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (mHashCode == 0) {
            // For example, a null file and page 3 give 0 * 31 + 3 = 3.
            mHashCode = (mPdfFile == null ? 0 : mPdfFile.hashCode()) * 31 + mPage;
        }
        return mHashCode;
    }


    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // With no file, only the page number is digested; otherwise the path string is followed
        // directly by the page number.
        String s = mPdfFile == null ?
                String.valueOf(mPage) :
                mPdfFile.getAbsolutePath() + mPage;
        messageDigest.update(s.getBytes());
    }

    public int getPage() {
        return mPage;
    }

    public File getPdfFile() {
        return mPdfFile;
    }

    public void setPage(int page) {
        mPage = page;
    }

    public void setPdfFile(File pdfFile) {
        mPdfFile = pdfFile;
    }
}
