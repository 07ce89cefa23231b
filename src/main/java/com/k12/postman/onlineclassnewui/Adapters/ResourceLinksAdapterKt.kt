package com.k12.postman.onlineclassnewui.Adapters
