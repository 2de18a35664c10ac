/*
 * Maps a host string to one of six server environments, and each environment to the origin of its
 * static files; getStaticFilesUrl chains the two lookups.
 */
package com.syrovik.samtools.environment

class ServerEnvironments {

    /**
     * Selects target environment by URL.
     */
    companion object {
        /**
         * Matching is by exact string equality, not by suffix, so any value not listed here, such
         * as an empty string, resolves to TlnProd.
         */
        private fun environmentFor(url: String): Environment =
            when(url){
                ".prd.security.carrier.example" -> Environment.TlnProd
                ".int.security.carrier.example" -> Environment.TlnPreProd
                ".lab.security.carrier.example" -> Environment.TlnLab
                ".staging.app.vendor.example" -> Environment.Staging
                ".partner.lab.app.vendor.example" -> Environment.Staging
                ".dev.app.vendor-net.example" -> Environment.Dev
                ".demo.app.vendor-net.example" -> Environment.Demo
                ".staging.app.vendor-net.example" -> Environment.Staging
                else -> Environment.TlnProd
            }

        /**
         * The when is exhaustive over Environment, so a new enum constant fails to compile until
         * it is given a URL here.
         */
        private fun baseUrlFor(environment: Environment): String =
            when (environment) {
                Environment.TlnProd -> "https://mobile-static-files.prod.carrier.vendor.example"
                Environment.TlnPreProd -> "https://mobile-static-files.pre-prod.carrier.vendor.example"
                Environment.TlnLab -> "https://mobile-static-files.lab.carrier.vendor.example"
                // Dev, Staging and Demo share one origin, so only the three Tln environments give
                // distinct URLs.
                Environment.Dev -> "https://mobile-static-files.staging.app.vendor-net.example"
                Environment.Staging -> "https://mobile-static-files.staging.app.vendor-net.example"
                Environment.Demo -> "https://mobile-static-files.staging.app.vendor-net.example"

            }

        /**
         * Selects target environment by URL. Makes the application point to different static files origin.
         */
        fun getStaticFilesUrl(url: String): String =
            baseUrlFor(environmentFor(url))

        enum class Environment {
            TlnProd,
            TlnPreProd,
            Staging,
            Demo,
            TlnLab,
            Dev
        }
    }

}
